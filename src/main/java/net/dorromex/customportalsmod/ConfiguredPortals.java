/*
 * Holds one portal entry from the config: the frame block id, the igniter id, the destination
 * dimension id and the tint as separate red, green and blue ints. The fields are public, and each
 * accessor returns its field unchanged.
 */
package net.dorromex.customportalsmod;

public class ConfiguredPortals {
    public boolean isFlat;
    public String frameBlock;
    public boolean isFluidIgniter;
    public String itemIgniter;
    public String fluidIgniter;
    public String dimension;
    public int r;
    public int g;
    public int b;

    public ConfiguredPortals(boolean isFlat, String frameBlock, boolean isFluidIgniter, String itemIgniter, String fluidIgniter, String dimension, int r, int g, int b) {
        this.isFlat = isFlat;
        this.frameBlock = frameBlock;
        this.isFluidIgniter = isFluidIgniter;
        // Only the igniter matching the flag is stored and the other stays null, so readers must
        // check isFluidIgniter before using either igniter field.
        if (isFluidIgniter){
            this.fluidIgniter = fluidIgniter;
        } else {
            this.itemIgniter = itemIgniter;
        }
        this.dimension = dimension;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public boolean isFlat() {
        return this.isFlat;
    }

    public String frameBlock() {
        return this.frameBlock;
    }

    public boolean isFluidIgniter() {
        return this.isFluidIgniter;
    }

    public String itemIgniter() {
        return this.itemIgniter;
    }

    public String fluidIgniter() {
        return this.fluidIgniter;
    }

    public String dimension() {
        return this.dimension;
    }

    public int r() {
        return this.r;
    }

    public int g() {
        return this.g;
    }

    public int b() {
        return this.b;
    }
}
