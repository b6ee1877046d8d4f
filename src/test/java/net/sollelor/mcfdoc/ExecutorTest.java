/*
 * End-to-end tests of Executor and Main. Each test builds a one-function datapack in a fresh
 * temporary folder, runs with flags, and checks the return value, the written page and the printed
 * messages. takeOutput both returns and clears what was printed, so each check sees only the
 * messages of the run before it.
 */
package net.sollelor.mcfdoc;

import static net.sollelor.mcfdoc.TestSupport.takeOutput;
import static net.sollelor.mcfdoc.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExecutorTest {
    @TempDir
    Path dir;
    Path pack;
    Path out;

    @BeforeAll
    static void capture() {
        // Discards anything printed before these tests start.
        takeOutput();
    }

    @BeforeEach
    void writePack() throws Exception {
        pack = dir.resolve("pack");
        out = dir.resolve("page.html");
        // A one-line comment and a command, so the page holds the single function demo:hello.
        write(pack.resolve("data/demo/function/hello.mcfunction"), "# Says hello", "say hello");
    }

    private boolean run(String... args) {
        return new Executor(args).execute();
    }

    @Test
    void mainPrintsUsageWithoutArgumentsAndWithHelp() {
        // With no arguments the usage text is printed; with --help the versioned header is.
        Main.main(new String[0]);
        assertTrue(takeOutput().contains("dir=<datapack path>"));
        Main.main(new String[] {"--help"});
        assertTrue(takeOutput().contains("MCFDOC v2.1.0"));
    }

    @Test
    void writesThePage() throws Exception {
        // quoted as the form sends them, keys in any case
        assertTrue(run("DIR=\"" + pack + "\"", "out=" + out, "version=1.0", "author=Me", "desc=\"A test pack\""));
        // The page title and heading come from the pack folder's name, "pack".
        String page = Files.readString(out);
        assertTrue(page.contains("<title>pack</title>") && page.contains("<h1>pack</h1>"));
        // Version and author join as "1.0 by Me", followed by the unquoted description.
        assertTrue(page.contains("<h2>1.0 by Me</h2><p>A test pack</p>"));
        assertTrue(page.contains("<td><a href=\"#demo:hello\">demo:hello</a></td><td>Says hello</td>"));
        assertTrue(page.contains("id=\"demo:hello\">hello</th>"));
    }

    @Test
    void existingOutputIsReplacedOnlyWithOverwrite() throws Exception {
        // The run without overwrite must fail and leave the old file's text as it was.
        write(out, "old");
        assertFalse(run("dir=" + pack, "out=" + out));
        assertTrue(takeOutput().contains("File already exists"));
        assertEquals("old", Files.readString(out));
        assertTrue(run("dir=" + pack, "out=" + out, "overwrite=true"));
        assertTrue(Files.readString(out).contains("<h1>pack</h1>"));
    }

    @Test
    void folderAsOutputIsRefused() {
        // The output path is the temporary folder itself, which exists as a directory.
        assertFalse(run("dir=" + pack, "out=" + dir));
        assertTrue(takeOutput().contains("Can not overwrite a directory"));
    }

    @Test
    void flagErrorsNameTheFaultAndWriteNothing() {
        // Each case lists its flags followed by the message it must log.
        List<List<String>> cases = List.of(
                List.of("out=" + out, "Missing required flag: dir"),
                List.of("dir=" + pack, "Missing required flag: out"),
                List.of("dir=" + pack, "out=" + out, "colour=red", "Unknown flag: colour"),
                List.of("dir=" + pack, "out=" + out, "verbose", "Argument without '=': verbose"),
                List.of("dir=" + pack, "out=" + out, "html=fancy", "Unknown html value: fancy"));
        for (List<String> flagsAndError : cases) {
            // Clears the last case's messages so one case can not pass on another's output.
            takeOutput();
            // subList drops the expected message and keeps only the flags.
            assertFalse(run(flagsAndError.subList(0, flagsAndError.size() - 1).toArray(String[]::new)));
            assertTrue(takeOutput().contains(flagsAndError.getLast()), flagsAndError.getLast());
            // No case may create the page, so it stays absent across the whole loop.
            assertFalse(Files.exists(out));
        }
    }

    @Test
    void htmlModesSanitiseComments() throws Exception {
        // Replaces the function with two comment lines, the first holding a safe tag and a script
        // tag.
        write(pack.resolve("data/demo/function/hello.mcfunction"), "# A <b>bold</b> <script>x</script>", "# second");
        // The <br> joining the two lines survives in every mode.
        String allowed = "A <b>bold</b> <script>x</script><br>second";
        String safe = "A <b>bold</b> &lt;script&gt;x&lt;/script&gt;<br>second";
        String none = "A &lt;b&gt;bold&lt;/b&gt; &lt;script&gt;x&lt;/script&gt;<br>second";
        // Mode names in three cases check that html values match ignoring case.
        for (List<String> modeAndText : List.of(List.of("all", allowed), List.of("Safe", safe), List.of("NONE", none))) {
            // overwrite=true because each mode writes the same page.
            assertTrue(run("dir=" + pack, "out=" + out, "overwrite=true", "html=" + modeAndText.getFirst()));
            assertTrue(Files.readString(out).contains("</p>" + modeAndText.getLast() + "</table>"), modeAndText.getFirst());
        }
    }
}
