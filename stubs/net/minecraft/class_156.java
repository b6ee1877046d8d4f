// Stand-in for the game's class_156, its utilities: the operating system prints the URL that it would
// open in the browser.
package net.minecraft;

public class class_156 {
    private static final OperatingSystem OPERATING_SYSTEM = new OperatingSystem();

    /** The operating system. */
    public static OperatingSystem method_668() {
        return OPERATING_SYSTEM;
    }

    public static class OperatingSystem {
        /** Opens a URL in the browser. */
        public void method_670(String url) {
            System.out.println("Would open " + url);
        }
    }
}
