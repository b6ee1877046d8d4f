// Stand-in for the game's class_327, the font: a fixed line height and a fixed width a character.
package net.minecraft;

public class class_327 {
    /** The line height. */
    public final int field_2000 = 9;

    /** The width of a string in pixels. */
    public int method_1727(String string) {
        // Every character counts six pixels; the game measures each glyph.
        return string.length() * 6;
    }

    /** The width of a text in pixels. */
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
