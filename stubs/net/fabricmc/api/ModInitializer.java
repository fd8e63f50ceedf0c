// Stand-in for Fabric Loader's entrypoint interface: the loader calls onInitialize() of the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
