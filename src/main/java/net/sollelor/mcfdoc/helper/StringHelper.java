package net.sollelor.mcfdoc.helper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * Upper-cases the first character of a non-empty string and keeps the rest.
     */
    public static String capitaliseFirstCharacter(String string) {
        // Needs at least one character: charAt(0) throws on an empty string.
        return Character.toUpperCase(string.charAt(0)) + string.substring(1);
    }
}
