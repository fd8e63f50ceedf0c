// Stand-in for Minecraft's built-in registries (Mojang names) after bootstrap: each default entry, then the vanilla ids that the default config and the tests name.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class BuiltInRegistries {
    /**
     * Unlisted vanilla ids give the default entry here.
     */
    public static final DefaultedRegistry<Block> BLOCK = new DefaultedRegistry<>(Block::new, "air", "gold_block", "crying_obsidian");
    public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>(Item::new, "air", "ender_eye", "flint_and_steel");
    public static final DefaultedRegistry<Fluid> FLUID = new DefaultedRegistry<>(Fluid::new, "empty", "lava", "water");
}
