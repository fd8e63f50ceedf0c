/*
 * Loads a JSON list of portal definitions and registers each one with the custom portal API. The
 * constructor adds two listeners for the same common setup event. commonSetup copies the bundled
 * default config out when none exists and parses it with Gson into the static config.
 * makeAllPortals then builds one portal per entry. The remaining handlers only log.
 */
package net.dorromex.customportalsmod;

import com.google.gson.Gson;
import com.mojang.logging.LogUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import net.kyrptonaught.customportalapi.api.CustomPortalBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(CustomPortalsMod.MODID)
public class CustomPortalsMod
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "customportalsmod";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final String CONFIG_RESOURCE_NAME = "custom-portals-default-config.json";
    private static final String CONFIG_FILENAME = "custom-portals-config.json";
    /**
     * This is a relative path, so it resolves against the process working directory to
     * config/custom-portals-config.json.
     */
    private static final Path CONFIG_FILE_PATH = Paths.get("config", CONFIG_FILENAME);

    /**
     * Stays null until commonSetup parses the file; makeAllPortals reads it without a null check.
     */
    public static CustomPortalsConfig config;

    public CustomPortalsMod(IEventBus modEventBus)
    {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Added after commonSetup for the same event, because this listener iterates the config
        // that commonSetup loads.
        modEventBus.addListener(this::makeAllPortals);

        // Register ourselves for server and other game events we are interested in
        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Make sure all files required exist
        if (!CONFIG_FILE_PATH.toFile().exists()) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(CONFIG_RESOURCE_NAME)) {
                // A null stream means the default resource is not on the class path, so setup
                // stops with an error instead of writing an empty config.
                if (in == null) {
                    throw new IllegalStateException("Failed to load CustomPortals's default config \"" + CONFIG_RESOURCE_NAME + "\"");
                }
                Files.createDirectories(CONFIG_FILE_PATH);
                Files.copy(in, CONFIG_FILE_PATH, StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Read config
        try (InputStream in = Files.newInputStream(CONFIG_FILE_PATH)) {
            // Gson matches JSON keys to CustomPortalsConfig field names, so the top-level key must
            // be ConfiguredPortals.
            config = new Gson().fromJson(new InputStreamReader(in), CustomPortalsConfig.class);
        } catch (Exception e) {
            // Any read or parse failure aborts loading; deleting the file makes the next start
            // copy the default again.
            throw new RuntimeException("CustomPortals's config file is Inccorect! If you don't know what's causing this, delete the config file and restart the game." + e);
        }
    }

    /**
     * Each entry chooses one of four builder calls from two flags: isFlat picks flat or vertical,
     * and isFluidIgniter picks a fluid or item igniter. For example, isFlat false and
     * isFluidIgniter true looks up fluidIgniter in the fluid registry and calls
     * addPortalVertFluid.
     */
    private void makeAllPortals(FMLCommonSetupEvent event){
        List<ConfiguredPortals> portals = config.configuredPortals();
        for (ConfiguredPortals portal: portals){
            Block block;
            // An id without a namespace, such as obsidian, is read under the minecraft namespace
            // by ResourceLocation.
            block = BuiltInRegistries.BLOCK.get(new ResourceLocation(portal.frameBlock));
            ResourceLocation dim = new ResourceLocation(portal.dimension);
            int red = portal.r;
            int green = portal.g;
            int blue = portal.b;

            if (portal.isFlat == true){
                if (portal.isFluidIgniter){
                    Fluid fluid = BuiltInRegistries.FLUID.get(new ResourceLocation(portal.fluidIgniter));
                    addPortalFlatFluid(block, fluid, red, green, blue, dim);
                } else{
                    Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(portal.itemIgniter));
                    addPortalFlat(block, item, red, green, blue, dim);
                }
            } else{
                if (portal.isFluidIgniter){
                    Fluid fluid = BuiltInRegistries.FLUID.get(new ResourceLocation(portal.fluidIgniter));
                    addPortalVertFluid(block, fluid, red, green, blue, dim);
                } else{
                    Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(portal.itemIgniter));
                    addPortalVert(block, item, red, green, blue, dim);
                }
            }

        }
    }

    /**
     * All four helpers run the same builder chain of frame, igniter, destination and tint before
     * registerPortal. This one adds no orientation call, leaving the builder's default.
     */
    private void addPortalVert(Block block, Item item, int r, int g, int b, ResourceLocation dimension){
        CustomPortalBuilder.beginPortal().frameBlock(block).lightWithItem(item).destDimID(dimension).tintColor(r, g, b).registerPortal();
    }

    /**
     * Differs from addPortalVert only by the flatPortal() call.
     */
    private void addPortalFlat(Block block, Item item, int r, int g, int b, ResourceLocation dimension){
        CustomPortalBuilder.beginPortal().frameBlock(block).lightWithItem(item).flatPortal().destDimID(dimension).tintColor(r, g, b).registerPortal();
    }

    /**
     * Same as addPortalVert, but lit with a fluid instead of an item.
     */
    private void addPortalVertFluid(Block block, Fluid fluid, int r, int g, int b, ResourceLocation dimension){
        CustomPortalBuilder.beginPortal().frameBlock(block).lightWithFluid(fluid).destDimID(dimension).tintColor(r, g, b).registerPortal();
    }

    /**
     * Fluid igniter combined with flatPortal().
     */
    private void addPortalFlatFluid(Block block, Fluid fluid, int r, int g, int b, ResourceLocation dimension){
        CustomPortalBuilder.beginPortal().frameBlock(block).lightWithFluid(fluid).flatPortal().destDimID(dimension).tintColor(r, g, b).registerPortal();
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
        }
    }
}
