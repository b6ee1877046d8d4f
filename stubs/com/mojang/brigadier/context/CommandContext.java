// Stand-in for Brigadier's CommandContext; the project's command reads nothing from it.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
