// Stand-in for the game's class_342, a text field: holds its text, capped at the max length.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** Sets the max length. */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    /** Sets the text. */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /** The text. */
    public String method_1882() {
        return text;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
