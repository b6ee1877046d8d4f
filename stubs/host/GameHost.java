// Stand-in for the game and Fabric Loader: the host part, which starts the mod as they would and
// no more. It reads the client entrypoint from fabric.mod.json, creates and initialises it, hands a
// dispatcher to the command event, runs /mcfdoc, ticks, types into the form and presses Compile.
package host;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7157;
import sollelor.mcfdoc.client.GeneratorScreen;

public final class GameHost {
    private static final class_310 CLIENT = class_310.method_1551();
    /**
     * Only the first string in the "client" array is taken, unlike Fabric Loader, which creates
     * every client entrypoint listed.
     */
    private static final Pattern CLIENT_ENTRYPOINT = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"");
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    private GameHost() {
    }

    /**
     * Arguments: the datapack path or name, the output path and, optionally, a world folder to open
     * as a singleplayer world.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("Arguments: <datapack path or name> <output path> [world folder]");
            return;
        }
        start();
        if (args.length > 2) {
            CLIENT.openWorld(Path.of(args[2]));
        }
        GeneratorScreen screen = openScreen();
        if (screen == null) {
            return;
        }
        textFields(screen).get(0).method_1852(args[0]);
        textFields(screen).get(1).method_1852(args[1]);
        button(screen, "Compile").method_25348(new class_11909(), false);
        tick();
    }

    /**
     * Creates and initialises the client entrypoint that fabric.mod.json names, and hands it a
     * dispatcher to register its commands in.
     */
    public static void start() throws Exception {
        String modJson = new String(GameHost.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
        Matcher entrypoint = CLIENT_ENTRYPOINT.matcher(modJson);
        if (!entrypoint.find()) {
            throw new IllegalStateException("fabric.mod.json names no client entrypoint");
        }
        ClientModInitializer mod = (ClientModInitializer) Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance();
        mod.onInitializeClient();
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { });
    }

    /**
     * Runs the typed command /mcfdoc and the tick after it, on which the screen opens.
     *
     * @return the generator screen, or null when none opened
     */
    public static GeneratorScreen openScreen() {
        dispatcher.execute("mcfdoc", new FabricClientCommandSource() { });
        tick();
        return CLIENT.currentScreen() instanceof GeneratorScreen screen ? screen : null;
    }

    /**
     * One game tick: the current screen's tick, then the end-of-tick listeners.
     */
    public static void tick() {
        if (CLIENT.currentScreen() != null) {
            CLIENT.currentScreen().method_25393();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
    }

    /**
     * The screen's text fields, top to bottom.
     */
    public static List<class_342> textFields(class_437 screen) {
        return screen.mcfdoc_getChildren().stream().filter(class_342.class::isInstance).map(class_342.class::cast).toList();
    }

    public static class_4185 button(class_437 screen, String label) {
        return screen.mcfdoc_getChildren().stream().filter(class_4185.class::isInstance).map(class_4185.class::cast)
                .filter(button -> button.method_25369().getString().equals(label)).findFirst().orElseThrow();
    }
}
