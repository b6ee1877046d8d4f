// Stand-in for the game's class_364, an element of a screen, which takes input: empty.
package net.minecraft;

public interface class_364 {
}
