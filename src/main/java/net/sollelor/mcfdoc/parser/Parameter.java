package net.sollelor.mcfdoc.parser;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A macro parameter of a function, from an {@code @param} tag.
 */
@Environment(EnvType.CLIENT)
public record Parameter(String name, CustomType type, String info) {
}
