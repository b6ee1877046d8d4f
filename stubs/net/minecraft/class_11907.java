// Stand-in for the game's class_11907, an input: empty.
package net.minecraft;

public interface class_11907 {
}
