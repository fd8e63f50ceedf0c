// Stand-in for Minecraft's fluid (Mojang name), known by its id.
package net.minecraft.world.level.material;

public class Fluid {
    private final String id;

    public Fluid(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
