// Stand-in for the game's class_437, a screen: keeps its drawables, children and selectables. In the
// game the mixin AccessorScreen is applied to this class; here it implements the accessor itself.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import sollelor.mcfdoc.client.mixin.AccessorScreen;

public abstract class class_437 implements AccessorScreen {
    private final List<class_4068> field_33816 = new ArrayList<>();
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_6379> field_33815 = new ArrayList<>();

    /**
     * The title is dropped here, unlike the game's Screen, which keeps it.
     */
    protected class_437(class_2561 title) {
    }

    /** Initialises the screen. */
    protected void method_25426() {
    }

    /** Closes the screen. */
    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /** One tick of the screen. */
    public void method_25393() {
    }

    /** Clears the widgets. */
    protected void method_37067() {
        field_33816.clear();
        field_22786.clear();
        field_33815.clear();
    }

    /** Adds a drawable. */
    protected <T extends class_4068> T method_37060(T drawable) {
        field_33816.add(drawable);
        return drawable;
    }

    /** Adds a drawable child. */
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        field_33816.add(child);
        field_22786.add(child);
        field_33815.add(child);
        return child;
    }

    /** Removes a child. */
    protected void method_37066(class_364 child) {
        field_33816.remove(child);
        field_22786.remove(child);
        field_33815.remove(child);
    }

    /** A wheel scroll; unhandled. */
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
        return false;
    }

    @Override
    public List<class_4068> mcfdoc_getRenderables() {
        return field_33816;
    }

    @Override
    public List<class_364> mcfdoc_getChildren() {
        return field_22786;
    }

    @Override
    public List<class_6379> mcfdoc_getNarratables() {
        return field_33815;
    }
}
