// Stand-in for NeoForge's loader annotations: @Mod marks the mod class, EventBusSubscriber a class of static listeners.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

/**
 * Lacks the runtime retention that NeoForge's annotations have.
 */
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();

        Bus bus();

        Dist[] value();

        enum Bus {
            MOD
        }
    }
}
