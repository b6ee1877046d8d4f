// Stand-in for the game's class_7842, a text label: plain.
package net.minecraft;

public class class_7842 extends class_339 {
    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 font) {
        super(x, y, width, height, message);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
