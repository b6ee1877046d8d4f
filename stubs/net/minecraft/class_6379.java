// Stand-in for the game's class_6379, something a screen narrates: empty.
package net.minecraft;

public interface class_6379 {
}
