package sollelor.mcfdoc.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11907;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

/**
 * This class is a variant of the {@link HtmlWidget} instead of cycling between html options it cycles between the arguments True and False
 */
@Environment(EnvType.CLIENT)
public class BooleanWidget extends class_4185.class_12231 {
    public static final class_2561 TRUE = class_2561.method_43470("True");
    public static final class_2561 FALSE = class_2561.method_43470("False");
    private boolean value;

    protected BooleanWidget(final int x, final int y, final boolean value) {
        super(x, y, 120, 20, value ? TRUE : FALSE, button -> {}, field_40754);
        this.value = value;
    }

    /**
     * Only a change of value toggles, so setting the value already held leaves the label as it is;
     * the press handler is reused to flip both the value and the label together.
     */
    public void setValue(final boolean value) {
        if (value != this.value) {
            this.method_25306(null);
        }
    }

    @Override
    public void method_25306(final class_11907 inputWithModifiers) {
        // The label always mirrors value, so both must flip together here.
        value = !value;
        this.method_25355(value ? TRUE : FALSE);
    }

    public boolean getValue() {
        return value;
    }
}
