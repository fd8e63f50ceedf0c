// Stand-in for CustomPortalAPI's portal builder. The one jar serves both loaders, so it takes the intermediary-named
// and the Mojang-named game types; registerPortal() only adds the built portal to REGISTERED.
package net.kyrptonaught.customportalapi.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class CustomPortalBuilder {
    public static final List<CustomPortalBuilder> REGISTERED = new ArrayList<>();

    private Object frame;
    private String igniter;
    private boolean flat;
    private Object destination;
    private int tint;

    public static CustomPortalBuilder beginPortal() {
        return new CustomPortalBuilder();
    }

    public CustomPortalBuilder frameBlock(class_2248 block) {
        frame = block;
        return this;
    }

    public CustomPortalBuilder frameBlock(Block block) {
        frame = block;
        return this;
    }

    public CustomPortalBuilder lightWithItem(class_1792 item) {
        igniter = "item " + item;
        return this;
    }

    public CustomPortalBuilder lightWithItem(Item item) {
        igniter = "item " + item;
        return this;
    }

    public CustomPortalBuilder lightWithFluid(class_3611 fluid) {
        igniter = "fluid " + fluid;
        return this;
    }

    public CustomPortalBuilder lightWithFluid(Fluid fluid) {
        igniter = "fluid " + fluid;
        return this;
    }

    public CustomPortalBuilder flatPortal() {
        flat = true;
        return this;
    }

    public CustomPortalBuilder destDimID(class_2960 dimension) {
        destination = dimension;
        return this;
    }

    public CustomPortalBuilder destDimID(ResourceLocation dimension) {
        destination = dimension;
        return this;
    }

    public CustomPortalBuilder tintColor(int r, int g, int b) {
        tint = r << 16 | g << 8 | b;
        return this;
    }

    /**
     * CustomPortalAPI links the frame block to its destination so the portal can be lit in game,
     * but this stub builds nothing playable and only keeps the builder.
     */
    public void registerPortal() {
        REGISTERED.add(this);
    }

    @Override
    public String toString() {
        return String.format("%s frame, lit with %s, %s, to %s, tint #%06x", frame, igniter, flat ? "flat" : "vertical", destination, tint);
    }
}
