/*
 * Holds one snapshot of the generator screen's fields. The static previous slot shares it between
 * GeneratorScreen, which fills from it and saves into it, and Client, which reads openInBrowser
 * and outputPath after a compile. asStringFlags turns the snapshot into key=value strings for
 * Executor and throws on a blank datapack or output path. A datapack given without a path
 * separator is resolved against a directory obtained from the client's server object.
 */
package sollelor.mcfdoc.client;

import java.io.File;
import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_5218;

import org.jetbrains.annotations.Nullable;

/**
 * Wrapper around all parameters to be used to execute this.
 */
@Environment(EnvType.CLIENT)
public record ExecutionContext(String datapack,
                               String outputPath,
                               String version,
                               String author,
                               String description,
                               String html,
                               boolean overwrite,
                               boolean showHidden,
                               boolean showImpHeaders,
                               boolean prefixTypes,
                               boolean undeftags,
                               boolean openInBrowser) {

    /**
     * Null until the screen first saves. Being static, it keeps the last values across screen
     * closes for the life of the process.
     */
    private static ExecutionContext previous = null;

    public static void setPrevious(final ExecutionContext context) {
        previous = context;
    }

    @Nullable
    public static ExecutionContext getPrevious() {
        return previous;
    }

    /**
     * Text values are quoted, html is not. Empty version, author and description are left out.
     * Example: datapack "/srv/pack", output "out", html "Safe", all flags false gives
     * dir="/srv/pack", out="out", html=Safe, then five "=false" entries.
     */
    public String[] asStringFlags() throws RuntimeException {
        final ArrayList<String> flags = new ArrayList<>();
        final String datapack = getDatapackPath(this.datapack.trim());
        // The blank check trims, but the untrimmed outputPath is what gets written into the flag.
        if (outputPath.trim().isEmpty()) {
            throw new RuntimeException("Missing output path");
        }
        flags.add("dir=\"" + datapack + "\"");
        flags.add("out=\"" + outputPath + "\"");
        // Not trimmed, so a value made only of spaces is still passed, in quotes.
        if (!version.isEmpty()) {
            flags.add("version=\"" + version + "\"");
        }
        if (!author.isEmpty()) {
            flags.add("author=\"" + author + "\"");
        }
        if (!description.isEmpty()) {
            flags.add("desc=\"" + description + "\"");
        }
        flags.add("html=" + html);
        flags.add("overwrite=" + overwrite);
        flags.add("showhidden=" + showHidden);
        flags.add("undeftags=" + undeftags);
        flags.add("showimpspecheaders=" + showImpHeaders);
        flags.add("prefixtypes=" + prefixTypes);
        return flags.toArray(String[]::new);
    }

    /**
     * The check uses the platform's File.separator. A raw value containing only the other slash
     * style is treated as a bare name.
     */
    private String getDatapackPath(final String raw) throws RuntimeException {
        if (raw.isEmpty()) { throw new RuntimeException("Missing datapack path"); }
        if (!raw.contains(File.separator)) {
            // if there are no File separators then assume only the name was given, attempt to get the full path
            final class_310 instance = class_310.method_1551();
            // Both conditions must hold before method_1576 is used. Otherwise a bare name cannot
            // be resolved and the method throws.
            if (instance.method_47392() && instance.method_1576() != null) {
                return instance.method_1576().method_27050(class_5218.field_24186) + File.separator + raw;
            } else {
                throw new RuntimeException("Can not resolve datapack path");
            }
        } else {
            // assume full path was given
            return raw;
        }
    }
}
