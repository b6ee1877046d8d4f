// Stand-in for the game's class_11909, a mouse click: empty.
package net.minecraft;

public class class_11909 implements class_11907 {
}
