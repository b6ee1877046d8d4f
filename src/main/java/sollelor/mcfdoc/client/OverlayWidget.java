package sollelor.mcfdoc.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

/**
 * Custom widget to 'Overlay' the screen similar to what Minecraft sometimes does. It marks itself for removal
 * upon a mouse press.
 */
@Environment(EnvType.CLIENT)
public class OverlayWidget extends class_339 {
    private final class_2561 message;
    public boolean shouldRemove;

    /**
     * @param x of the widget
     * @param y of the widget
     * @param width of the widget
     * @param height of the widget
     * @param message message to display on the overlay. This is drawn in the middle of the box
     */
    public OverlayWidget(final int x, final int y, final int width, final int height, final class_2561 message) {
        // The widget's own label is empty; the message is drawn by hand in method_48579.
        super(x, y, width, height, class_2561.method_43473());
        this.message = message;
        shouldRemove = false;
    }

    @Override
    protected void method_48579(final class_332 guiGraphics, final int mouseX, final int mouseY, final float delta) {
        final int x = this.method_46426();
        final int y = this.method_46427();

        // Fills the box opaque black, then draws a white outline around it.
        guiGraphics.method_25294(x, y, x + this.field_22758, y + this.field_22759, 0xFF000000);
        guiGraphics.method_73198(x, y, this.field_22758, this.field_22759, 0xFFFFFFFF);

        final class_327 font = class_310.method_1551().field_1772;
        final int messageWidth = font.method_27525(message);
        final int centre = x + this.field_22758 / 2;
        final int messageX = centre - (messageWidth / 2);

        // Text is centred across the width, and placed 5 pixels above the vertical centre to allow
        // for the font height.
        guiGraphics.method_51439(font, message, messageX, y + (field_22759 / 2) - 5, 0xFFFFFFFF, true);
    }

    @Override
    protected void method_47399(final class_6382 narrationElementOutput) {

    }

    @Override
    public void method_25348(final class_11909 mouseButtonEvent, final boolean doubled) {
        // Any click only marks the overlay; GeneratorScreen removes it on its next tick.
        shouldRemove = true;
    }

    @Override
    public boolean method_25404(final class_11908 keyEvent) {
        return super.method_25404(keyEvent);
    }
}
