// Stand-in for the game's class_746, the local player: a chat line is printed to standard output.
package net.minecraft;

public class class_746 {
    /** Shows a chat line. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println(message.getString());
    }
}
