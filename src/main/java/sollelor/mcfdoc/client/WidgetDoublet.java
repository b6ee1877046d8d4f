/*
 * Pairs a widget with a text label placed at a given x and at the widget's y. buildAndAdd puts the
 * label only into the screen's renderable list, so it is drawn but takes no input. The widget goes
 * into the renderable, narratable and children lists through AccessorScreen.
 */
package sollelor.mcfdoc.client;

import sollelor.mcfdoc.client.mixin.AccessorScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_7842;

@Environment(EnvType.CLIENT)
public class WidgetDoublet {
    private final int x;
    private final int y;
    private final String message;
    private final class_339 widget;

    public WidgetDoublet(final int x, final String message, final class_339 widget) {
        this.x = x;
        // Captured once. Moving the widget later does not move its label.
        this.y = widget.method_46427();
        this.message = message;
        this.widget = widget;
    }

    public void buildAndAdd(final class_437 screen) {
        final class_7842 namedWidget = new class_7842(x, y, GeneratorScreen.NAME_WIDTH, class_310.method_1551().field_1772.field_2000, class_2561.method_43470(message), class_310.method_1551().field_1772);
        // Prints the label position and the widget's x. The y shown for the widget is the captured
        // y, not a fresh read.
        System.out.println("Add({x=" + x + "y=" + y + "}, {x=" + widget.method_46426() + "y=" + y + "})");
        addRenderableOnly(screen, namedWidget);
        addWidget(screen, widget);
    }

    private static void addRenderableOnly(final class_437 screen, final class_339 widget) {
        ((AccessorScreen)screen).mcfdoc_getRenderables().add(widget);
    }

    /**
     * Adding to all three lists makes the widget drawn, narrated and able to receive input.
     */
    private static void addWidget(final class_437 screen, final class_339 widget) {
        final AccessorScreen accessor = ((AccessorScreen)screen);
        accessor.mcfdoc_getRenderables().add(widget);
        accessor.mcfdoc_getNarratables().add(widget);
        accessor.mcfdoc_getChildren().add(widget);
    }
}
