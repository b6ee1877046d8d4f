// Stand-in for the game's class_310, the client: its player, font, window, current screen and, while
// a singleplayer world is open, that world's integrated server.
package net.minecraft;

import java.nio.file.Path;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724 = new class_746();
    public class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private class_437 screen;
    private class_1132 server;

    /** The one client. */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Makes the screen current and initialises it; null leaves no screen. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            // The old screen is not told it is removed, unlike the game's setScreen.
            screen.method_25426();
        }
    }

    /** The window. */
    public class_1041 method_22683() {
        return window;
    }

    /** Whether a singleplayer world is open. */
    public boolean method_47392() {
        return server != null;
    }

    /** The open world's integrated server, or null. */
    public class_1132 method_1576() {
        return server;
    }

    /** Stand-in only: the current screen, for the host part to tick and use. */
    public class_437 currentScreen() {
        return screen;
    }

    /** Stand-in only: opens a singleplayer world in the given folder; null closes it. */
    public void openWorld(Path worldFolder) {
        server = worldFolder == null ? null : new class_1132(worldFolder);
    }
}
