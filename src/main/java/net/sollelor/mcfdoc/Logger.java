/*
 * Prints log text to standard output through one shared instance; warn and error first send the
 * text to the client chat with a formatting-code prefix, while write only prints.
 */
package net.sollelor.mcfdoc;

import java.io.PrintStream;

import sollelor.mcfdoc.client.Client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Logger {
    private final PrintStream stream;
    private static final Logger LOGGER = new Logger(System.out);

    private Logger(PrintStream stream) {
        this.stream = stream;
    }

    public static void warn(Object o) {
        // o.toString() throws NullPointerException on null, so warn and error need a non-null
        // argument, whereas write accepts null because println prints "null".
        Client.message("§e" + o.toString());
        LOGGER.log(o);
    }

    public static void write(Object o) {
        LOGGER.log(o);
    }

    public static void error(Object o) {
        Client.message("§c" + o.toString());
        LOGGER.log(o);
    }

    public void log(Object o) {
        stream.println(o);
    }
}
