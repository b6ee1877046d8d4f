// Stand-in for the game's class_6382, the narration builder: empty.
package net.minecraft;

public interface class_6382 {
}
