/*
 * Drives GeneratorScreen through the GameHost helpers, opening the screen, filling fields,
 * pressing buttons and ticking. Tests cover a successful compile, the error overlay for an empty
 * datapack path, form values kept across reopening, scroll limits, and resolving a bare datapack
 * name against an open world. Changes to shared state, the scaled size and the open world, are
 * undone in finally blocks so later tests see the defaults.
 */
package sollelor.mcfdoc.client;

import static net.sollelor.mcfdoc.TestSupport.takeOutput;
import static net.sollelor.mcfdoc.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.GameHost;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_342;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the mod through the host part, as the game would.
 */
class ClientTest {
    /**
     * Shared by all tests; the scroll and world tests change it and put it back.
     */
    private static final class_310 CLIENT = class_310.method_1551();

    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Clears output printed before these tests.
        takeOutput();
        // Set before GameHost.start, so it is already in place when the host starts.
        System.setProperty("mcfdoc.versionPage", Path.of("stubs/current-version").toUri().toString());
        GameHost.start();
    }

    /**
     * Opens the screen with /mcfdoc, types the datapack and output, and presses Compile.
     */
    private static GeneratorScreen compile(final String datapack, final Path out) {
        final GeneratorScreen screen = GameHost.openScreen();
        final List<class_342> fields = GameHost.textFields(screen);
        // The first field takes the datapack, the second the output path.
        fields.get(0).method_1852(datapack);
        fields.get(1).method_1852(out.toString());
        GameHost.button(screen, "Compile").method_25348(new class_11909(), false);
        // One tick follows the click before the screen is returned.
        GameHost.tick();
        return screen;
    }

    @Test
    void compileWritesThePage() throws Exception {
        // A comment line alone is enough for a documented function.
        write(dir.resolve("pack/data/demo/function/hello.mcfunction"), "# Says hello");
        final Path out = dir.resolve("page.html");
        compile(dir.resolve("pack").toString(), out);
        assertTrue(takeOutput().contains("Successful compilation"));
        assertTrue(Files.readString(out).contains("Says hello"));
    }

    @Test
    void emptyDatapackShowsAnOverlayUntilClickedAndTicked() {
        // An empty datapack path fails before any file is read.
        final GeneratorScreen screen = compile("", dir.resolve("page.html"));
        assertTrue(takeOutput().contains("Missing datapack path"));
        // The overlay is the screen's first child.
        final OverlayWidget overlay = assertInstanceOf(OverlayWidget.class, screen.mcfdoc_getChildren().getFirst());
        assertTrue(screen.mcfdoc_getRenderables().contains(overlay));
        overlay.method_25348(new class_11909(), false);
        // A click alone does not remove it; removal waits for the next tick.
        assertTrue(screen.mcfdoc_getChildren().contains(overlay));
        GameHost.tick();
        // After the tick it is gone from both the children and the renderables.
        assertFalse(screen.mcfdoc_getChildren().contains(overlay) || screen.mcfdoc_getRenderables().contains(overlay));
    }

    @Test
    void reopeningRefillsTheForm() {
        final GeneratorScreen first = GameHost.openScreen();
        GameHost.textFields(first).get(2).method_1852("3.0");
        // The button reads "False" before this click and "True" on the reopened screen, so the
        // click flips it.
        GameHost.button(first, "False").method_25306(null);
        first.method_25419();
        final GeneratorScreen second = GameHost.openScreen();
        // A new screen object still gets the previous form's values.
        assertNotSame(first, second);
        assertEquals("3.0", GameHost.textFields(second).get(2).method_1882());
        assertTrue(((BooleanWidget) GameHost.button(second, "True")).getValue());
    }

    @Test
    void scrollingMovesTheWidgetsAndStopsAtBothEnds() {
        // A taller size than the default 240, used for this test only.
        CLIENT.method_22683().setScaledSize(427, 300);
        try {
            final GeneratorScreen screen = GameHost.openScreen();
            final class_342 field = GameHost.textFields(screen).getFirst();
            final int top = field.method_46427();
            // Scrolling up at the top moves nothing.
            screen.method_25401(0, 0, 0, 1);
            assertEquals(top, field.method_46427());
            for (int step = 0; step < 10; step++) {
                screen.method_25401(0, 0, 0, -1);
            }
            // The content is 345 high: 45 to scroll, in steps of 10
            assertEquals(top - 40, field.method_46427());
            for (int step = 0; step < 10; step++) {
                screen.method_25401(0, 0, 0, 1);
            }
            // Ten steps up return it exactly to the top.
            assertEquals(top, field.method_46427());
        } finally {
            CLIENT.method_22683().setScaledSize(427, 240);
        }
    }

    @Test
    void bareNameResolvesOnlyInASingleplayerWorld() throws Exception {
        // The pack sits under the world's datapacks folder.
        write(dir.resolve("world/datapacks/pack/data/demo/function/hello.mcfunction"), "# Says hello");
        final Path out = dir.resolve("page.html");
        CLIENT.openWorld(dir.resolve("world"));
        try {
            compile("pack", out);
        } finally {
            // Closes the world even when compile throws.
            CLIENT.openWorld(null);
        }
        assertTrue(Files.readString(out).contains("<h1>pack</h1>"));
        takeOutput();
        // With no world open, the same bare name fails and no page is written.
        compile("pack", dir.resolve("other.html"));
        assertTrue(takeOutput().contains("Can not resolve datapack path"));
        assertFalse(Files.exists(dir.resolve("other.html")));
    }
}
