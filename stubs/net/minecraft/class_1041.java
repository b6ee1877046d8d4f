// Stand-in for the game's class_1041, the window: a scaled size that the host part may set.
package net.minecraft;

public class class_1041 {
    private int scaledWidth = 427;
    private int scaledHeight = 240;

    /** The scaled width. */
    public int method_4486() {
        return scaledWidth;
    }

    /** The scaled height. */
    public int method_4502() {
        return scaledHeight;
    }

    /** Stand-in only: what the host part calls to resize the window. */
    public void setScaledSize(int width, int height) {
        scaledWidth = width;
        scaledHeight = height;
    }
}
