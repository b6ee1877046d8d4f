// Stand-in for the game's class_4068, something a screen draws: empty.
package net.minecraft;

public interface class_4068 {
}
