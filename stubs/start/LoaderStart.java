// Example start that plays each loader's part, then prints the registered portals:
// "fabric" calls the "main" entrypoint of fabric.mod.json, "neoforge NAME" runs the NeoForge mod on the client side.
package start;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;

import net.dorromex.customportalsmod.CustomPortalsMod;
import net.fabricmc.api.ModInitializer;
import net.kyrptonaught.customportalapi.api.CustomPortalBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class LoaderStart {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("fabric")) {
            fabric();
        } else {
            neoforge(args[1]);
        }
        CustomPortalBuilder.REGISTERED.forEach(System.out::println);
    }

    public static void fabric() throws Exception {
        try (Reader in = new InputStreamReader(LoaderStart.class.getClassLoader().getResourceAsStream("fabric.mod.json"))) {
            // Only the first main entrypoint is read and run, whereas Fabric Loader runs every one
            // listed.
            String main = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
            Class.forName(main).asSubclass(ModInitializer.class).getConstructor().newInstance().onInitialize();
        }
    }

    public static void neoforge(String name) {
        new Minecraft(new User(name));
        IEventBus modBus = BusBuilder.builder().build();
        new CustomPortalsMod(modBus);
        // NeoForge registers subscriber classes by scanning their annotations, but this stub
        // registers ClientModEvents by hand.
        modBus.register(CustomPortalsMod.ClientModEvents.class);
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }
}
