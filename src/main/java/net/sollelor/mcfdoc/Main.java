/*
 * Command-line entry point that prints usage help or hands the arguments to an Executor. With no
 * arguments, or a first argument ending in "help", it prints the option list with VERSION filled
 * in; otherwise every argument goes unchanged to Executor, whose execute call does the work.
 */
package net.sollelor.mcfdoc;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Main {
    public static final String VERSION = "v2.1.0";

    public static void main(String[] args) {
        // endsWith matches "help", "--help" and "-help" alike, and also any other first argument
        // ending in those letters; only the first argument is checked.
        if (args.length == 0 || args[0].endsWith("help")) {
            // formatted replaces the single %s in the text block with VERSION, so the header reads
            // "MCFDOC v2.1.0".
            Logger.write("""
                    MCFDOC %s
                    
                    Required
                    dir=<datapack path>             the path to the datapack
                    out=<output path>               the path to the output file

                    Optional
                    html=<ALL|SAFE|NONE>            determines which html tags can be used in datapack comments
                    desc=<description>              description of the datapack
                    version=<version>               version of the datapack
                    author=<author>                 author of the datapack
                    overwrite=<true|false>          whether to overwrite the output file
                    prefixtypes=<true|false>        whether to write macro types as prefixes or suffixes
                    undeftags=<true|false>          whether to allow undefined tags
                    showhidden=<true|false>         whether to include hidden functions
                    showimpspecheaders=<true|false> whether to include Imp-Spec headers in descriptions
                    """.formatted(VERSION));
        } else {
            Executor executor = new Executor(args);
            executor.execute();
        }
    }

}
