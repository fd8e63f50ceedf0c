/*
 * At initialization, makes sure a config file exists by copying a bundled default, parses it with
 * Gson into a static CustomPortalsConfig, then registers one portal per entry. Each entry's string
 * IDs are resolved through registries, and one of four builder helpers is picked by the flat and
 * fluid flags. The static config must be assigned before makeAllPortals runs, since that method
 * reads it.
 */
package net.dorromex;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.kyrptonaught.customportalapi.api.CustomPortalBuilder;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_7923;

public class CustomPortalsMod implements ModInitializer {

    private static final String CONFIG_RESOURCE_NAME = "custom-portals-default-config.json";
    private static final String CONFIG_FILENAME = "custom-portals-config.json";
    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final Path CONFIG_FILE_PATH = Paths.get("config", CONFIG_FILENAME);

    /**
     * Set by onInitialize and read by makeAllPortals.
     */
    public static CustomPortalsConfig config;

    @Override
    public void onInitialize() {

        // An existing file, even a hand-edited one, is kept; the default is copied only when no
        // file is present.
        if (!CONFIG_FILE_PATH.toFile().exists()) {
            try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(CONFIG_RESOURCE_NAME)) {
                // getResourceAsStream returns null when the bundled default is not on the
                // classpath.
                if (in == null) {
                    throw new IllegalStateException("Failed to load CustomPortals's default config \"" + CONFIG_RESOURCE_NAME + "\"");
                }
                // This makes the whole path, file name included, as an empty directory;
                // REPLACE_EXISTING then lets the copy replace that empty directory with the file.
                Files.createDirectories(CONFIG_FILE_PATH);
                Files.copy(in, CONFIG_FILE_PATH, StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }


        try (InputStream in = Files.newInputStream(CONFIG_FILE_PATH)) {
            // Gson sets fields by name, so a missing key leaves the matching field null, false or
            // zero.
            config = new Gson().fromJson(new InputStreamReader(in), CustomPortalsConfig.class);
        } catch (Exception e) {
            // Any read or parse failure aborts initialization, with the cause appended to the
            // message.
            throw new RuntimeException("CustomPortals's config file is Inccorect! If you don't know what's causing this, delete the config file and restart the game."+e);
        }

        makeAllPortals();
    }

    private void makeAllPortals(){
        List<ConfiguredPortals> portals = config.configuredPortals();
        for (ConfiguredPortals configuredPortals : portals) {
            // Each ID string goes through class_2960.method_12829 and a class_7923 registry field;
            // the dimension instead uses the class_2960 constructor.
            class_2248 frameBlock = class_7923.field_41175.method_10223(class_2960.method_12829(configuredPortals.frameBlock));
            class_2960 dimension = new class_2960(configuredPortals.dimension);
            int r = configuredPortals.r;
            int g = configuredPortals.g;
            int b = configuredPortals.b;
            if (configuredPortals.isFlat){
                // isFluidIgniter picks which igniter string is read; the other one is ignored even
                // if present.
                if (configuredPortals.isFluidIgniter){
                    class_3611 fluid = class_7923.field_41173.method_10223(class_2960.method_12829(configuredPortals.fluidIgniter));
                    addPortalFlatFluid(frameBlock,fluid,r,g,b,dimension);
                }else{
                    class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(configuredPortals.itemIgniter));
                    addPortalFlat(frameBlock,item,r,g,b,dimension);
                }
            }else{
                if (configuredPortals.isFluidIgniter){
                    class_3611 fluid = class_7923.field_41173.method_10223(class_2960.method_12829(configuredPortals.fluidIgniter));
                    addPortalVertFluid(frameBlock,fluid,r,g,b,dimension);
                }else{
                    class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(configuredPortals.itemIgniter));
                    addPortalVert(frameBlock,item,r,g,b,dimension);
                }
            }
        }
    }

    private void addPortalVert(class_2248 block,class_1792 item,int r,int g,int b, class_2960 dimension){
        CustomPortalBuilder.beginPortal()
                .frameBlock(block)
                .lightWithItem(item)
                .destDimID(dimension)
                .tintColor(r,g,b)
                .registerPortal();
    }
    private void addPortalFlat(class_2248 block,class_1792 item,int r,int g,int b, class_2960 dimension){
        // Same as addPortalVert except for flatPortal(), the only difference between the flat and
        // vertical helpers.
        CustomPortalBuilder.beginPortal()
                .frameBlock(block)
                .lightWithItem(item)
                .flatPortal()
                .destDimID(dimension)
                .tintColor(r,g,b)
                .registerPortal();
    }

    /**
     * Fluid counterpart of addPortalVert: lightWithFluid replaces lightWithItem.
     */
    private void addPortalVertFluid(class_2248 block, class_3611 fluid, int r,int g,int b, class_2960 dimension){
        CustomPortalBuilder.beginPortal()
                .frameBlock(block)
                .lightWithFluid(fluid)
                .destDimID(dimension)
                .tintColor(r,g,b)
                .registerPortal();
    }
    private void addPortalFlatFluid(class_2248 block,class_3611 fluid,int r,int g,int b, class_2960 dimension){
        CustomPortalBuilder.beginPortal()
                .frameBlock(block)
                .lightWithFluid(fluid)
                .flatPortal()
                .destDimID(dimension)
                .tintColor(r,g,b)
                .registerPortal();
    }

}
