/*
 * Tests the parser through full compiles. Each test writes .mcfunction files into a temporary
 * pack, runs Executor with overwrite on, and searches the page for expected HTML. The tests cover
 * namespace order, both function folder names, built-in and declared types, tags, the hidden,
 * undefined-tag and Imp-Spec flags, and warnings for faulty comment lines.
 */
package net.sollelor.mcfdoc.parser;

import static net.sollelor.mcfdoc.TestSupport.takeOutput;
import static net.sollelor.mcfdoc.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.sollelor.mcfdoc.Executor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatapackParserTest {
    /**
     * The built-in string colour and the declared colour, as getColouredName renders them.
     */
    private static final String STRING = "<font style=\"color: #3A8A3A;\">string</font>";
    private static final String VECTOR = "<font style=\"color: #0E8C8C;\">vector</font>";
    /**
     * Longer than 100 characters, so the summary cuts it to 97 characters and "...".
     */
    private static final String LONG_LINE = "This first line runs on well past the hundred characters that the summary shows, so it is cut short there";

    @TempDir
    Path dir;

    @BeforeAll
    static void capture() {
        takeOutput();
    }

    /**
     * Three fixed flags come first; overwrite is on because tests compile the same page twice.
     */
    private String compile(Path pack, String... flags) throws Exception {
        Path out = dir.resolve("page.html");
        String[] args = new String[flags.length + 3];
        args[0] = "dir=" + pack;
        args[1] = "out=" + out;
        args[2] = "overwrite=true";
        // Extra flags go after the three fixed ones, from index 3.
        System.arraycopy(flags, 0, args, 3, flags.length);
        assertTrue(new Executor(args).execute());
        return Files.readString(out);
    }

    @Test
    void documentsNamespacesFunctionsTypesAndTags() throws Exception {
        Path pack = dir.resolve("pack");
        // The uppercase @AUTHOR checks that tag names match ignoring case; "at" has a type but no
        // info.
        write(pack.resolve("data/alpha/function/tools/give.mcfunction"),
                "# Gives an item.", "# Used by the shop.",
                "# @param item string The item id", "# @param at vector", "# @return 1 on success",
                "# @author Ann", "# @AUTHOR Bob", "# @deprecated use beta:setup", "# @since 2.0",
                "$give @s $(item)");
        // declared in a later file than the one that uses it, in the folder name before 1.21
        write(pack.resolve("data/beta/functions/setup.mcfunction"), "# @type vector Three numbers", "say setup");

        String page = compile(pack);
        // Namespaces appear in sorted order.
        assertTrue(page.indexOf("#alpha:tools/give") < page.indexOf("#beta:setup"));
        // The summary shows only the first description line.
        assertTrue(page.contains("alpha:tools/give</a></td><td>Gives an item.</td>"));
        assertTrue(page.contains("Declared Types</h2><table><tr><th>Name</th><th>Description</th></tr><tr><td>vector</td><td>Three numbers</td></tr>"));
        assertTrue(page.contains("id=\"alpha:tools/give\">give</th>"));
        // The full description joins both lines with <br>, after the deprecated marker and
        // signature.
        assertTrue(page.contains("@Deprecated</font><br>alpha:tools/give(item: " + STRING + ", at: " + VECTOR + ")</p>Gives an item.<br>Used by the shop."));
        // A parameter without info shows its bare name.
        assertTrue(page.contains("<h5>Parameters:</h5><p>item - The item id<br>at<br></p>"));
        // Both author lines land in one Authors list, in order.
        assertTrue(page.contains("<h5>Returns:</h5><p>1 on success<br></p><h5>Authors:</h5><p>Ann<br>Bob<br></p>"
                + "<h5>Deprecated:</h5><p>use beta:setup<br></p><h5>Since:</h5><p>2.0<br></p>"));

        // prefixtypes puts each type before its parameter's name.
        assertTrue(compile(pack, "prefixtypes=true").contains("alpha:tools/give(" + STRING + " item, " + VECTOR + " at)"));
    }

    @Test
    void hiddenFunctionsUndefinedTagsAndImpSpecHeadersFollowTheirFlags() throws Exception {
        Path pack = dir.resolve("pack");
        write(pack.resolve("data/demo/function/secret.mcfunction"), "# @hidden", "say secret");
        write(pack.resolve("data/demo/function/shown.mcfunction"), "#> Imp-Spec header", "# Shown", "# @todo polish");

        String page = compile(pack);
        // With default flags all three are left out.
        assertFalse(page.contains("secret") || page.contains("Imp-Spec header") || page.contains("Todo"));
        // The undefined tag is warned about by name.
        assertTrue(takeOutput().contains("Undefined tag @todo"));

        // Turning on all three flags shows everything and stops the warning.
        page = compile(pack, "showhidden=true", "undeftags=true", "showimpspecheaders=true");
        assertTrue(page.contains("@Hidden</font><br>demo:secret()"));
        assertTrue(page.contains("demo:shown()</p>Imp-Spec header<br>Shown<h5>Todo:</h5><p>polish<br></p>"));
        assertFalse(takeOutput().contains("Undefined tag"));
    }

    @Test
    void faultyLinesAreWarnedOrSkipped() throws Exception {
        Path pack = dir.resolve("pack");
        // One bad line of each kind; the last # line comes after a command, so it is never read.
        write(pack.resolve("data/demo/function/odd.mcfunction"),
                "# " + LONG_LINE, "# @param untyped", "# @param pos vec3 Where", "# @", "say odd", "# after the comment");

        String page = compile(pack);
        String warnings = takeOutput();
        assertTrue(warnings.contains("Parameter without a type in demo:odd"));
        assertTrue(warnings.contains("Unknown type vec3 of parameter pos in demo:odd"));
        // A bare @ gives neither a warning nor an empty heading.
        assertFalse(warnings.contains("Undefined tag") || page.contains("<h5>:") || page.contains("after the comment"));
        // The unknown type vec3 is kept, in the declared colour.
        assertTrue(page.contains("demo:odd(pos: <font style=\"color: #0E8C8C;\">vec3</font>)"));
        // 97 characters plus "..." make 100.
        assertTrue(page.contains("<td>" + LONG_LINE.substring(0, 97) + "...</td>"));
    }

    @Test
    void folderWithoutDataIsRefused() {
        // The temporary folder itself has no data/ inside.
        assertFalse(new Executor(new String[] {"dir=" + dir, "out=" + dir.resolve("page.html")}).execute());
        assertTrue(takeOutput().contains("is not a folder holding data/"));
    }
}
