// Stand-in for Minecraft's block (class_2248, intermediary name), known by its id.
package net.minecraft;

public class class_2248 {
    private final String id;

    public class_2248(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
