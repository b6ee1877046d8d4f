package sollelor.mcfdoc.client;

import java.util.ArrayList;
import java.util.List;

import sollelor.mcfdoc.client.mixin.AccessorScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;

@Environment(EnvType.CLIENT)
public class GeneratorScreen extends class_437 implements class_4185.class_4241 {
    public static final int NAME_WIDTH = 200;

    private class_7842 titleWidget;
    private class_342 datapackWidget;
    private class_342 outputWidget;
    private class_342 versionWidget;
    private class_342 authorsWidget;
    private class_342 descriptionWidget;
    private HtmlWidget htmlWidget;
    private BooleanWidget overwriteWidget;
    private BooleanWidget showHiddenWidget;
    private BooleanWidget impHeadersWidget;
    private BooleanWidget prefixTypeWidget;
    private BooleanWidget undefTagsWidget;
    private BooleanWidget openInBrowserWidget;
    private class_4185 generateWidget;
    private OverlayWidget errorOverlay;
    private class_7842 scrollWidget;
    private List<class_339> widgets;
    private int offset;
    private int maxOffset;

    protected GeneratorScreen() {
        super(class_2561.method_43470("MCFDoc Generator Screen"));
    }

    @Override
    protected void method_25426() {
        // Clears widgets from any earlier init, since this runs again on resize and the list is
        // rebuilt below.
        this.method_37067();
        final int nameX = 10;

        final class_327 font = class_310.method_1551().field_1772;
        int y = 20;
        widgets = new ArrayList<>();
        titleWidget = this.method_37060(new class_7842(nameX, 10, NAME_WIDTH, font.field_2000, class_2561.method_43470("MCFDoc Generator"), font));
        widgets.add(titleWidget);

        // The screen itself is the press handler, so a click lands in onPress.
        generateWidget = this.method_37063(new class_4185.class_7840(class_2561.method_43470("Compile"), this).method_46434(NAME_WIDTH + nameX, 5, 120, 20).method_46431());
        widgets.add(generateWidget);
        y += 25;

        datapackWidget = editBox(nameX, y, "Datapack Name/Path");
        y += 25;

        outputWidget = editBox(nameX, y, "Output Path");
        y += 25;

        versionWidget = editBox(nameX, y, "Version");
        y += 25;

        authorsWidget = editBox(nameX, y, "Authors");
        y += 25;

        descriptionWidget = editBox(nameX, y, "Description");
        y += 25;

        // The button sits 5 pixels above its label, matching editBox and boolWidget, so the button
        // centres on the text line.
        htmlWidget = new HtmlWidget(NAME_WIDTH + nameX, y - 5);
        final class_7842 htmlName = new class_7842(nameX, y, NAME_WIDTH, font.field_2000, class_2561.method_43470("HTML"), font);
        this.method_37060(htmlName);
        this.method_37063(htmlWidget);
        widgets.add(htmlName);
        widgets.add(htmlWidget);
        y += 25;

        overwriteWidget = boolWidget(nameX, y, false, "Overwrite");
        y += 25;

        showHiddenWidget = boolWidget(nameX, y, false, "Show Hidden");
        y += 25;

        impHeadersWidget = boolWidget(nameX, y, false, "Show Imp-Spec Headers");
        y += 25;

        prefixTypeWidget = boolWidget(nameX, y, false, "Prefix Macro Types");
        y += 25;

        undefTagsWidget = boolWidget(nameX, y, false, "Allow Undefined Tags");
        y += 25;

        // y is left at this last row, so the content height is y + 25.
        openInBrowserWidget = boolWidget(nameX, y, false, "Open In Browser");

        final class_1041 window = class_310.method_1551().method_22683();
        // How far content can scroll, e.g. last row at 295 in a 240-high window gives 80. It is
        // negative when everything fits.
        maxOffset = (y + 25) - window.method_4502();
        offset = 0;

        // Don't add the scroll thing if the screen can show all the options
        if (y > window.method_4502()) {
            final int width = font.method_1727("Scroll Down");
            final int scrollX = window.method_4486() - width- 10;
            scrollWidget = this.method_37060(new class_7842(scrollX, window.method_4502() - font.field_2000 - 3, width, font.field_2000, class_2561.method_43470("Scroll Down"), font));
        }

        // Runs after all widgets exist, since fillIn writes into each one.
        if (ExecutionContext.getPrevious() != null) {
            fillIn(ExecutionContext.getPrevious());
        }
    }

    /**
     * Saves the execution context to be used again when the screen is reopened
     */
    @Override
    public void method_25419() {
        saveExecutionContext();
        super.method_25419();
    }

    @Override
    public void method_25393() {
        // The overlay only marks itself on click; the removal happens here, on the next screen
        // tick.
        if (errorOverlay != null && errorOverlay.shouldRemove) {
            this.method_37066(errorOverlay);
            errorOverlay = null;
        }
    }

    private void fillIn(final ExecutionContext context) {
        datapackWidget.method_1852(context.datapack());
        outputWidget.method_1852(context.outputPath());
        versionWidget.method_1852(context.version());
        descriptionWidget.method_1852(context.description());
        authorsWidget.method_1852(context.author());
        htmlWidget.setValue(context.html());
        overwriteWidget.setValue(context.overwrite());
        showHiddenWidget.setValue(context.showHidden());
        impHeadersWidget.setValue(context.showImpHeaders());
        prefixTypeWidget.setValue(context.prefixTypes());
        undefTagsWidget.setValue(context.undeftags());
        openInBrowserWidget.setValue(context.openInBrowser());
    }

    /**
     * Also stores the context, so every close or compile keeps what was typed.
     */
    private ExecutionContext saveExecutionContext() {
        final ExecutionContext context = new ExecutionContext(datapackWidget.method_1882(),
            outputWidget.method_1882(),
            versionWidget.method_1882(),
            authorsWidget.method_1882(),
            descriptionWidget.method_1882(),
            htmlWidget.method_25369().getString(),
            overwriteWidget.getValue(),
            showHiddenWidget.getValue(),
            impHeadersWidget.getValue(),
            prefixTypeWidget.getValue(),
            undefTagsWidget.getValue(),
            openInBrowserWidget.getValue());
        ExecutionContext.setPrevious(context);
        return context;
    }

    /**
     * Saved the context and gets the String flags to be parsed from it
     * @param button ignored
     */
    @Override
    public void onPress(final class_4185 button) {
        // While an error overlay is shown, compiling is blocked until it is dismissed.
        if (errorOverlay != null)
            return;
        final ExecutionContext context = saveExecutionContext();
        try {
            Client.flagsToParse = context.asStringFlags();
            // Clearing the screen does not run method_25419; the context saved above is the one the
            // tick handler compiles.
            class_310.method_1551().method_1507(null);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            final class_1041 window = class_310.method_1551().method_22683();
            // A 150 by 30 box centred in the window.
            errorOverlay = new OverlayWidget(window.method_4486() / 2 - 75, window.method_4502() / 2 - 15, 150, 30, class_2561.method_43470(e.getMessage()));
            ((AccessorScreen)this).mcfdoc_getChildren().addFirst(errorOverlay);
            ((AccessorScreen)this).mcfdoc_getRenderables().addLast(errorOverlay);
        }
    }

    /**
     * Scrolls the (visibly effected) widgets up or down
     */
    @Override
    public boolean method_25401(final double mouseX, final double mouseY, final double horizontal, final double vertical) {
        if (errorOverlay == null) {
            // Each wheel step moves 10 pixels; a negative vertical delta means scroll down.
            move(vertical< 0, Math.abs((int) vertical) * 10);
        }
        // Returning false leaves scroll handling to the rest of the screen.
        return false;
    }

    /**
     * Moves all widgets up or down a set number of pixels. This change is applied to all widget's y position regardless
     * of if they are currently effected or not
     * @param down Do widgets move up or down
     * @param pixels the distance of the move
     */
    private void move(final boolean down, final int pixels) {
        if (!down && offset == 0) {
            return;
        }
        if (scrollWidget != null) {
            method_37066(scrollWidget);
            scrollWidget = null;
        }
        // A scroll up that would go past the top snaps offset to 0 without moving the widgets, so
        // they can stay slightly off their start positions.
        if (!down && offset - pixels < 0) {
            offset = 0;
            return;
        }
        // A step that would overshoot maxOffset is dropped whole, so the bottom may stop short by
        // less than one step.
        if (down && offset + pixels > maxOffset) {
            return;
        }
        final int amount = down ? -pixels : pixels;
        // Only widgets in the list move; the scroll hint and the error overlay stay fixed.
        for (final class_339 widget : widgets) {
            widget.method_46419(widget.method_46427() + amount);
        }
        offset -= amount;
    }

    /**
     * Creates and adds an {@link class_342} for the given name at the given x y position
     * @param x position
     * @param y position
     * @param name of the widget
     * @return The {@link class_342} created
     */
    private class_342 editBox(final int x, final int y, final String name) {
        final class_327 font = class_310.method_1551().field_1772;
        final class_342 editBox = new class_342(font, x + NAME_WIDTH, y - 5, 120, 20, class_2561.method_43473());
        // Caps input at 256 characters, which applies to both paths and text.
        editBox.method_1880(256);
        final class_7842 nameWidget = new class_7842(x, y, NAME_WIDTH, font.field_2000, class_2561.method_43470(name), font);

        this.method_37063(editBox);
        this.method_37063(nameWidget);
        widgets.add(editBox);
        widgets.add(nameWidget);
        return editBox;
    }

    /**
     * Creates and adds a {@link BooleanWidget} at the given x y position with the given name
     * @param x position
     * @param y position
     * @param value The boolean value the widget should start with
     * @param name of the widget
     * @return The {@link BooleanWidget} created
     */
    private BooleanWidget boolWidget(final int x, final int y, final boolean value, final String name) {
        final class_327 font = class_310.method_1551().field_1772;
        final BooleanWidget widget = new BooleanWidget(x + NAME_WIDTH, y - 5, value);
        final class_7842 nameWidget = new class_7842(x, y, NAME_WIDTH, font.field_2000, class_2561.method_43470(name), font);

        this.method_37063(widget);
        this.method_37063(nameWidget);
        widgets.add(widget);
        widgets.add(nameWidget);
        return widget;
    }
}
