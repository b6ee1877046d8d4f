// Stand-in for Fabric Loader's @Environment: marks the side a class is meant for; nothing reads it here.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
