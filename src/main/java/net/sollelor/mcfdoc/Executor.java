/*
 * Turns key=value arguments into an Options object and drives one run from it through
 * DatapackParser and DatapackPrinter. execute parses the flags first, and a null Options stops the
 * run before the datapack is touched. A fresh TypeManager is made for each run and handed to both
 * the parser and the printer, so the types declared while parsing are the ones the printer sees.
 * Every failure reaches the caller only as false.
 */
package net.sollelor.mcfdoc;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.sollelor.mcfdoc.parser.Datapack;
import net.sollelor.mcfdoc.parser.DatapackParser;
import net.sollelor.mcfdoc.parser.TypeManager;
import net.sollelor.mcfdoc.printer.DatapackPrinter;

/**
 * Runs one compilation from key=value flags: parses the flags, then the datapack, then prints the
 * page.
 */
@Environment(EnvType.CLIENT)
public class Executor {
    /**
     * Kept as given until execute runs; each entry is expected to hold an '='.
     */
    private final String[] args;

    public Executor(String[] args) {
        this.args = args;
    }

    /**
     * @return true when the page was written
     */
    public boolean execute() {
        Options options = parseOptions();
        if (options == null) {
            return false;
        }
        // Parsing fills this instance with declared types and the printer reads the same one, so
        // both calls must get it.
        TypeManager typeManager = new TypeManager();
        Datapack datapack = DatapackParser.parse(options, typeManager);
        // The printer runs only when parsing produced a datapack.
        return datapack != null && DatapackPrinter.printDatapack(datapack, options, typeManager);
    }

    /**
     * Keys match ignoring case. Returns null, after naming the fault, when a flag is malformed or
     * unknown, or a required one is missing.
     */
    private Options parseOptions() {
        Options options = new Options();
        for (String arg : args) {
            // Only the first '=' splits, so the value may hold more: desc=a=b gives key desc and
            // value a=b.
            int equals = arg.indexOf('=');
            if (equals == -1) {
                Logger.error("Argument without '=': " + arg);
                return null;
            }
            // Locale.ROOT keeps the lowering independent of the machine's locale, so "DIR" always
            // becomes "dir".
            String key = arg.substring(0, equals).toLowerCase(Locale.ROOT);
            String value = unquote(arg.substring(equals + 1));
            switch (key) {
                case "dir" -> options.datapackPath = value;
                case "out" -> options.outputPath = value;
                case "html" -> {
                    options.html = parseHtml(value);
                    if (options.html == null) {
                        Logger.error("Unknown html value: " + value + " (ALL, SAFE or NONE)");
                        return null;
                    }
                }
                case "desc" -> options.description = value;
                case "version" -> options.version = value;
                case "author" -> options.author = value;
                // Boolean.parseBoolean gives true only for "true" in any case; any other text,
                // such as yes, gives false without an error.
                case "overwrite" -> options.canOverwrite = Boolean.parseBoolean(value);
                case "prefixtypes" -> options.prefixTypesInOutput = Boolean.parseBoolean(value);
                case "undeftags" -> options.allowUndefinedTags = Boolean.parseBoolean(value);
                case "showhidden" -> options.showHidden = Boolean.parseBoolean(value);
                case "showimpspecheaders" -> options.showImpSpecHeaders = Boolean.parseBoolean(value);
                default -> {
                    Logger.error("Unknown flag: " + key);
                    return null;
                }
            }
        }
        // Checked after the loop, so flags may come in any order and a repeated flag keeps its
        // last value. When both are missing, only dir is named.
        if (options.datapackPath == null || options.outputPath == null) {
            Logger.error("Missing required flag: " + (options.datapackPath == null ? "dir=<datapack path>" : "out=<output path>"));
            return null;
        }
        return options;
    }

    /**
     * Matches ALL, SAFE or NONE ignoring case; any other value, the empty one included, gives
     * null.
     */
    private static Options.Html parseHtml(String value) {
        for (Options.Html html : Options.Html.values()) {
            if (html.name().equalsIgnoreCase(value)) {
                return html;
            }
        }
        return null;
    }

    /**
     * A value that starts with a quote runs to the next quote.
     */
    private static String unquote(String value) {
        // "\"A test pack\"" becomes "A test pack". With no closing quote, "\"abc" becomes "abc",
        // and text after the closing quote is dropped, so "\"a\"b" becomes "a".
        if (!value.startsWith("\"")) {
            return value;
        }
        int end = value.indexOf('"', 1);
        return end == -1 ? value.substring(1) : value.substring(1, end);
    }
}
