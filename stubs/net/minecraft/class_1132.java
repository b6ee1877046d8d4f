// Stand-in for the game's class_1132, the integrated server of a singleplayer world: the world folder
// is the one the host part opened.
package net.minecraft;

import java.nio.file.Path;

public class class_1132 {
    private final Path worldFolder;

    public class_1132(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    /** A folder of the world's save. */
    public Path method_27050(class_5218 savePath) {
        return worldFolder.resolve(savePath.relativePath);
    }
}
