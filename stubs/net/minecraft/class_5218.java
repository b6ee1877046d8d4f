// Stand-in for the game's class_5218, a folder inside a world's save.
package net.minecraft;

public final class class_5218 {
    /** The world's datapacks folder. */
    public static final class_5218 field_24186 = new class_5218("datapacks");

    final String relativePath;

    private class_5218(String relativePath) {
        this.relativePath = relativePath;
    }
}
