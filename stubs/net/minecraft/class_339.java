// Stand-in for the game's class_339, a widget: an element that is drawn and narrated. Plain state.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_6379 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    /** Sets the text. */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** The text. */
    public class_2561 method_25369() {
        return message;
    }

    /** Draws the widget. */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /** Narrates the widget. */
    protected abstract void method_47399(class_6382 builder);

    /** A mouse click on the widget. */
    public void method_25348(class_11909 click, boolean doubled) {
    }

    /** A key press; unhandled. */
    public boolean method_25404(class_11908 key) {
        return false;
    }
}
