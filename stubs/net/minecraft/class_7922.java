// Stand-in for Minecraft's defaulted registry (class_7922, intermediary name): a null or unknown id gives the default entry, the first one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class class_7922<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final T defaultEntry;

    public class_7922(Function<String, T> entry, String... ids) {
        for (String id : ids) {
            class_2960 key = new class_2960(id);
            entries.put(key, entry.apply(key.toString()));
        }
        defaultEntry = entries.get(new class_2960(ids[0]));
    }

    public T method_10223(class_2960 id) {
        return entries.getOrDefault(id, defaultEntry);
    }
}
