// Stand-in for Minecraft's built-in registries (class_7923, intermediary name) after bootstrap: each default entry, then the vanilla ids that the default config and the tests name.
package net.minecraft;

public class class_7923 {
    /**
     * Unlisted vanilla ids give air.
     */
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_2248::new, "air", "gold_block", "crying_obsidian");
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_1792::new, "air", "ender_eye", "flint_and_steel");
    public static final class_7922<class_3611> field_41173 = new class_7922<>(class_3611::new, "empty", "lava", "water");
}
