// Stand-in for the game's class_4185, a button: a press runs its action, and a click presses it.
package net.minecraft;

import java.util.function.UnaryOperator;

public abstract class class_4185 extends class_339 {
    /** The default narration. */
    public static final UnaryOperator<class_2561> field_40754 = UnaryOperator.identity();

    private final class_4241 action;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    /** Presses the button. */
    public void method_25306(class_11907 input) {
        action.onPress(this);
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        method_25306(click);
    }

    /** The press action. */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** The builder. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        private int x;
        private int y;
        /**
         * Unlike the game's builder, which starts at a width of 150 and a height of 20, these
         * start at 0 until method_46434 sets them.
         */
        private int width;
        private int height;

        public class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        /** Sets the position and size. */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** Builds the button. */
        public class_4185 method_46431() {
            return new class_12231(x, y, width, height, message, action, field_40754);
        }
    }

    /** The plain concrete button. */
    public static class class_12231 extends class_4185 {
        /**
         * The narration argument is ignored here, whereas the game's button keeps it.
         */
        public class_12231(int x, int y, int width, int height, class_2561 message, class_4241 action, UnaryOperator<class_2561> narration) {
            super(x, y, width, height, message, action);
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        }

        @Override
        protected void method_47399(class_6382 builder) {
        }
    }
}
