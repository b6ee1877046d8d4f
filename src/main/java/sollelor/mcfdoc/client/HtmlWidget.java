/*
 * Button that cycles through None, Safe and All on each press, starting on Safe. GeneratorScreen
 * saves the shown label text and restores it through setValue.
 */
package sollelor.mcfdoc.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11907;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

/**
 * Custom button that cycles between the HTML options None, Safe and All.
 */
@Environment(EnvType.CLIENT)
public class HtmlWidget extends class_4185.class_12231 {
    public static final class_2561 NONE = class_2561.method_43470("None");
    public static final class_2561 SAFE = class_2561.method_43470("Safe");
    public static final class_2561 ALL = class_2561.method_43470("All");
    private static final class_2561[] types = { NONE, SAFE, ALL };

    /**
     * Index into types, kept within 0 to 2.
     */
    private int index = 1;

    protected HtmlWidget(final int x, final int y) {
        super(x, y, 120, 20, SAFE, button -> {}, field_40754);
    }

    public void setValue(final String value) {
        // Any other string leaves index unchanged, but the label is still reset to match it.
        switch (value) {
            case "All" -> index = 2;
            case "None" -> index = 0;
            case "Safe" -> index = 1;
        }
        this.method_25355(types[index]);
    }

    @Override
    public void method_25306(final class_11907 inputWithModifiers) {
        index++;
        // Wraps around: from All, index 2 becomes 3, which equals the length, so it goes back to 0
        // (None).
        if (index == types.length) {
            index = 0;
        }
        this.method_25355(types[index]);
    }
}
