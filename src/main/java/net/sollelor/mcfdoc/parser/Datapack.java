package net.sollelor.mcfdoc.parser;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A parsed datapack: its name, the details given by the flags, and one group per namespace.
 */
@Environment(EnvType.CLIENT)
public record Datapack(String name, String version, String author, String description, List<FunctionGroup> groups) {
    /**
     * Empty, the flag default, means no version was given. The value must not be null.
     */
    public boolean hasVersion() {
        return !version.isEmpty();
    }

    public boolean hasAuthors() {
        return !author.isEmpty();
    }
}
