// Stand-in for the game's class_11908, a key input: empty.
package net.minecraft;

public class class_11908 implements class_11907 {
}
