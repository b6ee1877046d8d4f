package net.sollelor.mcfdoc.parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A function file and what its doc comment says of it.
 *
 * @param name        {@code <namespace>:<path>}, with / between folders
 * @param description the description lines joined with {@code <br>}
 */
@Environment(EnvType.CLIENT)
public record Function(String name, String description, List<Parameter> parameters, Annotations annotations,
                       boolean isHidden, boolean isDeprecated) {

    /**
     * The last part of the name's path.
     */
    public String simpleName() {
        // Cut after whichever of : and / comes last: alpha:tools/give gives give, and demo:hello
        // gives hello.
        return name.substring(Math.max(name.lastIndexOf(':'), name.lastIndexOf('/')) + 1);
    }

    /**
     * A function's tags, one list per tag name, in the order first seen.
     */
    @Environment(EnvType.CLIENT)
    public static class Annotations {
        /**
         * LinkedHashMap keeps sections in the order their first tag appeared.
         */
        private final Map<String, List<Annotation>> byName = new LinkedHashMap<>();

        public void add(Annotation annotation) {
            // Tags sharing a name go into one list in the order added, e.g. Ann then Bob.
            byName.computeIfAbsent(annotation.getName(), name -> new ArrayList<>()).add(annotation);
        }

        public Collection<List<Annotation>> getAnnotations() {
            // A view of the map, not a copy.
            return byName.values();
        }
    }
}
