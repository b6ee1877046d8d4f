package net.sollelor.mcfdoc;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The flags of one run, as Main's help lists them; absent ones keep these defaults.
 */
@Environment(EnvType.CLIENT)
public class Options {
    /**
     * Required. Left null when absent, which parseOptions rejects.
     */
    public String datapackPath;
    public String outputPath;
    /**
     * SAFE unless html= is given, so only plain formatting tags survive by default.
     */
    public Html html = Html.SAFE;
    public String description = "";
    public String version = "";
    public String author = "";
    /**
     * False by default, so an existing output file is left as it was.
     */
    public boolean canOverwrite;
    public boolean prefixTypesInOutput;
    public boolean allowUndefinedTags;
    public boolean showHidden;
    public boolean showImpSpecHeaders;

    /**
     * Which HTML tags in datapack comments reach the page.
     */
    @Environment(EnvType.CLIENT)
    public enum Html {
        ALL,
        SAFE,
        NONE
    }
}
