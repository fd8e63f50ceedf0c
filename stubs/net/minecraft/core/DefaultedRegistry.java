// Stand-in for Minecraft's defaulted registry (Mojang name): a null or unknown id gives the default entry, the first one.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();
    private final T defaultEntry;

    public DefaultedRegistry(Function<String, T> entry, String... ids) {
        for (String id : ids) {
            ResourceLocation key = new ResourceLocation(id);
            entries.put(key, entry.apply(key.toString()));
        }
        defaultEntry = entries.get(new ResourceLocation(ids[0]));
    }

    public T get(ResourceLocation id) {
        return entries.getOrDefault(id, defaultEntry);
    }
}
