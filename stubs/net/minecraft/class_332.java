// Stand-in for the game's class_332, the draw context. The renderer is not rebuilt: it draws nothing.
package net.minecraft;

public class class_332 {
    /** Fills a rectangle. */
    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
    }

    /** Draws an outline. */
    public void method_73198(int x, int y, int width, int height, int colour) {
    }

    /** Draws a text. */
    public void method_51439(class_327 font, class_2561 text, int x, int y, int colour, boolean shadow) {
    }
}
