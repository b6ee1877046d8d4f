package net.sollelor.mcfdoc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Captures standard output, where the log and the chat stand-in print, and writes datapack files.
 */
public final class TestSupport {
    /**
     * One buffer for the whole test run; takeOutput empties it.
     */
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

    static {
        // Autoflush, so each print reaches the buffer at once. UTF-8 matches the decoding in
        // takeOutput.
        System.setOut(new PrintStream(OUTPUT, true, StandardCharsets.UTF_8));
    }

    private TestSupport() {
    }

    /**
     * What was printed since the last call. Call it from @BeforeAll too, so the capture starts
     * before the log takes its stream.
     */
    public static String takeOutput() {
        String output = OUTPUT.toString(StandardCharsets.UTF_8);
        OUTPUT.reset();
        return output;
    }

    public static Path write(Path file, String... lines) throws IOException {
        Files.createDirectories(file.getParent());
        // Lines joined with \n, with no trailing newline; parent folders are made first.
        return Files.write(file, String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }
}
