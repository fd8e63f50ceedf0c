// Stand-in for Minecraft's block (Mojang name), known by its id.
package net.minecraft.world.level.block;

public class Block {
    private final String id;

    public Block(String id) {
        this.id = id;
    }

    /**
     * Minecraft prints Block{id}; this stub prints the bare id.
     */
    @Override
    public String toString() {
        return id;
    }
}
