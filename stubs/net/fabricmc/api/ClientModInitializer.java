// Stand-in for Fabric Loader's client entrypoint type, which the loader creates and initialises.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
