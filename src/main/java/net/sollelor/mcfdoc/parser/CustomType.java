package net.sollelor.mcfdoc.parser;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A parameter type: a built-in one, one declared with {@code @type}, or an unknown one shown as
 * written.
 *
 * @param colour the colour of its name in signatures, as {@code #rrggbb}
 */
@Environment(EnvType.CLIENT)
public record CustomType(String name, String description, String colour) {
    public String getColouredName() {
        // For example, name string with colour #3A8A3A gives <font style="color:
        // #3A8A3A;">string</font>.
        return "<font style=\"color: " + colour + ";\">" + name + "</font>";
    }
}
