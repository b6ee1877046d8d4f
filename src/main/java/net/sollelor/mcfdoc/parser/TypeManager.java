package net.sollelor.mcfdoc.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Knows the built-in parameter types and the ones the datapack declares.
 */
@Environment(EnvType.CLIENT)
public class TypeManager {
    /**
     * The colour of declared and unknown types.
     */
    public static final String DECLARED_COLOUR = "#0E8C8C";
    /**
     * Names match exactly, so "String" is not built-in and falls to the declared types.
     */
    private static final Map<String, String> BUILT_IN_COLOURS = Map.of(
            "string", "#3A8A3A",
            "int", "#1F5FBF",
            "long", "#2A7FBF",
            "float", "#8A4FBF",
            "double", "#6A2FAF",
            "boolean", "#CC7A00",
            "list", "#B0307A",
            "compound", "#7A5230",
            "any", "#707070");

    /**
     * A list, so declaring a name twice keeps both entries while get returns the first.
     */
    private final List<CustomType> customTypes = new ArrayList<>();

    /**
     * The declared types, in the order declared.
     */
    public List<CustomType> getCustomTypes() {
        // The list itself, in declared order; changes through it reach this manager.
        return customTypes;
    }

    public void declare(String name, String description) {
        customTypes.add(new CustomType(name, description, DECLARED_COLOUR));
    }

    /**
     * @return the built-in or declared type of that name, or null
     */
    public CustomType get(String name) {
        // A built-in name wins over a declared type of the same name. Each call builds a new
        // record.
        if (BUILT_IN_COLOURS.containsKey(name)) {
            return new CustomType(name, "", BUILT_IN_COLOURS.get(name));
        }
        return customTypes.stream().filter(type -> type.name().equals(name)).findFirst().orElse(null);
    }
}
