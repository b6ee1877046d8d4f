// Stand-in for the game's class_7157, the command registry access handed to command registration: empty.
package net.minecraft;

public interface class_7157 {
}
