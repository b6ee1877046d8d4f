// Stand-in for the game's class_2561, a text: holds a string.
package net.minecraft;

public class class_2561 {
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    /** A literal text. */
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    /** The empty text. */
    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public String getString() {
        return string;
    }
}
