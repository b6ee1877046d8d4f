/*
 * Wires the mod into the client: registers a /mcfdoc client command and an end-of-tick handler
 * that share static state with GeneratorScreen. The command only raises waitingForGui, and the
 * next tick opens the screen, first checking the remote version page once per session. Pressing
 * Compile on the screen stores flags in flagsToParse. The next tick builds an Executor from those
 * flags, reports the result in chat, may open the output in a browser, and then clears the flags.
 */
package sollelor.mcfdoc.client;

import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedInputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.sollelor.mcfdoc.Executor;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7157;

@Environment(EnvType.CLIENT)
public class Client implements ClientModInitializer {
    /**
     * The default address of the version page; the system property mcfdoc.versionPage replaces it.
     */
    private static final String VERSION_PAGE_URL = "https://raw.githubusercontent.com/example-user/MCFDoc_Information/refs/heads/main/current";

    /**
     * Set by the command callback and cleared by openGui, so the screen is opened from the tick
     * handler instead of inside the command.
     */
    private static boolean waitingForGui = false;
    /**
     * A non-null value means a compile is pending. GeneratorScreen.onPress assigns it, and execute
     * resets it to null, so each set of flags runs once.
     */
    public static String[] flagsToParse = null;

    /**
     * Compared as a prefix of the fetched page text: "2.1.3" passes, "2.2.0" fails.
     */
    private static final String MCFDOC_VERSION = "2.1";
    private static final String MCFDOC_VERSION_FULL = (MCFDOC_VERSION + ".0");
    private static final String MOD_VERSION = "2.0";

    /**
     * Set before the check runs, so the check happens at most once per session. After a failed
     * check, the next /mcfdoc goes straight to the screen, as the failure message tells the user.
     */
    private static boolean versionTested = false;

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register(this::registerCommand);
        ClientTickEvents.END_CLIENT_TICK.register(this::tick);
    }

    public static void message(final String message) {
        class_310.method_1551().field_1724.method_7353(class_2561.method_43470(message), false);
    }

    private void openGui() {
        // Cleared first, so a failed version check does not retry on every following tick.
        waitingForGui = false;
        if (!versionTested) {
            versionTested = true;
            if (!testVersion()) {
                return;
            }
        }
        class_310.method_1551().method_1507(new GeneratorScreen());
    }

    /**
     * Reads the whole response byte by byte as chars, so only single-byte text survives intact.
     * Any failure, including a connection or read that stalls past its timeout, reports an error and
     * still returns true, so a lost connection never blocks the GUI.
     */
    private boolean testVersion() {
        try {
            final URL url = new URI(System.getProperty("mcfdoc.versionPage", VERSION_PAGE_URL)).toURL();
            final URLConnection connection = url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            final StringBuilder sb = new StringBuilder();
            try (final BufferedInputStream stream = new BufferedInputStream(connection.getInputStream())) {
                int c;
                while ((c = stream.read()) != -1) {
                    sb.append((char) c);
                }
            }
            // startsWith ignores anything after the prefix, including a trailing newline in the
            // response.
            return checkVersion(sb.toString());
        } catch (Exception e) {
            message("§cError checking version");
            return true;
        }
    }

    private boolean checkVersion(final String realVersion) {
        if (!realVersion.startsWith(MCFDOC_VERSION)) {
            message("§cThis mod uses an old version of MCFDoc (" + MCFDOC_VERSION_FULL + " vs " + realVersion + ").\n" +
                "§aYou can download newer version of the mod from Modrinth\n" +
                "§eType /mcfdoc again to open the GUI");
            return false;
        }
        return true;
    }

    /**
     * Runs inside the tick callback, so the whole compile happens before that tick returns.
     */
    private void execute() {
        final Executor executor = new Executor(flagsToParse);
        if (executor.execute()) {
            message("Successful compilation");
            // getPrevious is the context that onPress saved just before it set flagsToParse.
            if (ExecutionContext.getPrevious().openInBrowser()) {
                message("Opening in browser...");
                final String url = "file://" + ExecutionContext.getPrevious().outputPath().replaceAll(" ", "%20");
                class_156.method_668().method_670(url);
            }
        } else {
            message("Compilation failed");
        }
        // Cleared on both success and failure, so a failed compile is not repeated every tick.
        flagsToParse = null;
    }

    private void tick(final class_310 minecraft) {
        // The screen is handled before the compile, so both can act in the same tick.
        if (waitingForGui) {
            openGui();
        }
        if (flagsToParse != null) {
            execute();
        }
    }

    private void registerCommand(final CommandDispatcher<FabricClientCommandSource> dispatcher, final class_7157 context) {
        dispatcher.register(ClientCommandManager.literal("mcfdoc").executes(source -> {
            waitingForGui = true;
            // Returns 1 to report success to the dispatcher. The screen itself opens later, from
            // tick.
            return 1;
        }));
    }

}
