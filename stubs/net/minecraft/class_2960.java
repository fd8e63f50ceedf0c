// Stand-in for Minecraft's identifier (class_2960, intermediary name): "namespace:path", namespace minecraft when left out.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public class_2960 {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*")) {
            // Minecraft throws its own id exception here rather than IllegalArgumentException, and
            // method_12829 catches either one.
            throw new IllegalArgumentException("Malformed id: " + namespace + ":" + path);
        }
    }

    public class_2960(String id) {
        this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
