/*
 * Builds a Datapack from a folder on disk in two passes over the doc comments. readComments walks
 * each namespace folder under data/ and keeps the leading # lines of every .mcfunction file, keyed
 * by namespace and then by function name in sorted maps. The first pass feeds every @type line to
 * the TypeManager. The second turns each comment into a Function, resolving @param types against
 * the now complete manager, and groups the functions by namespace. A folder that can not be read
 * is logged and gives null, while faulty tag lines are warned about.
 */
package net.sollelor.mcfdoc.parser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.sollelor.mcfdoc.Logger;
import net.sollelor.mcfdoc.Options;

/**
 * Reads a datapack folder: the .mcfunction files under data/&lt;namespace&gt;/function/ (functions/
 * before game version 1.21) and the doc comment at the top of each.
 */
@Environment(EnvType.CLIENT)
public final class DatapackParser {
    /**
     * Used both to pick the files and, by its length, to cut the suffix off function names.
     */
    private static final String EXTENSION = ".mcfunction";

    private DatapackParser() {
    }

    /**
     * Declares the datapack's types in the type manager before any function is parsed, so a type
     * may be used in any file.
     *
     * @return the datapack, or null when it can not be read
     */
    public static Datapack parse(Options options, TypeManager typeManager) {
        Path root = Path.of(options.datapackPath);
        Path data = root.resolve("data");
        // Only the presence of data/ is checked; a folder holding it but no functions still
        // parses.
        if (!Files.isDirectory(data)) {
            Logger.error("Not a datapack: " + root + " is not a folder holding data/");
            return null;
        }
        Map<String, Map<String, List<String>>> namespaces;
        try {
            namespaces = readComments(data);
        } catch (IOException e) {
            Logger.error("Failed to read the datapack: " + e);
            return null;
        }
        // Every file's @type lines are declared before any parameter is resolved, so a type
        // declared in beta:setup is known to alpha:tools/give even though alpha is parsed first.
        for (Map<String, List<String>> comments : namespaces.values()) {
            for (List<String> comment : comments.values()) {
                declareTypes(comment, typeManager);
            }
        }
        List<FunctionGroup> groups = new ArrayList<>();
        FunctionGroup.Builder builder = new FunctionGroup.Builder();
        for (Map.Entry<String, Map<String, List<String>>> namespace : namespaces.entrySet()) {
            builder.namespace = namespace.getKey();
            for (Map.Entry<String, List<String>> function : namespace.getValue().entrySet()) {
                builder.functions.add(parseFunction(function.getKey(), function.getValue(), options, typeManager));
            }
            groups.add(builder.build());
        }
        // Taken from the absolute, normalised path, so dir=. or dir=pack/. still yields the
        // folder's own name, such as "pack".
        String name = root.toAbsolutePath().normalize().getFileName().toString();
        return new Datapack(name, options.version, options.author, options.description, groups);
    }

    /**
     * @return namespace to function name to the lines of its doc comment, both sorted by name
     */
    private static Map<String, Map<String, List<String>>> readComments(Path data) throws IOException {
        // A TreeMap sorts namespaces by name, which puts alpha before beta on the page.
        Map<String, Map<String, List<String>>> namespaces = new TreeMap<>();
        List<Path> folders;
        try (Stream<Path> list = Files.list(data)) {
            // Files.list reads direct children only, and only folders count as namespaces.
            folders = list.filter(Files::isDirectory).toList();
        }
        for (Path namespace : folders) {
            // Both folder names are tried; when a namespace has both, a file of the same name
            // under functions replaces the one read under function, since its put comes later.
            for (String folder : List.of("function", "functions")) {
                Path functions = namespace.resolve(folder);
                if (!Files.isDirectory(functions)) {
                    continue;
                }
                List<Path> files;
                try (Stream<Path> walk = Files.walk(functions)) {
                    // Files.walk descends into subfolders, which become parts of the function's
                    // path.
                    files = walk.filter(file -> Files.isRegularFile(file) && file.toString().endsWith(EXTENSION)).toList();
                }
                for (Path file : files) {
                    // Backslash separators become /, so tools\give.mcfunction yields tools/give on
                    // any system.
                    String path = functions.relativize(file).toString().replace(File.separatorChar, '/');
                    // Namespace alpha and file tools/give.mcfunction give "alpha:tools/give".
                    String name = namespace.getFileName() + ":" + path.substring(0, path.length() - EXTENSION.length());
                    // The inner map is made on a namespace's first function, so a namespace with
                    // no function files never appears.
                    namespaces.computeIfAbsent(namespace.getFileName().toString(), key -> new TreeMap<>()).put(name, readComment(file));
                }
            }
        }
        return namespaces;
    }

    /**
     * The run of lines starting with # at the top of the file.
     */
    private static List<String> readComment(Path file) throws IOException {
        List<String> comment = new ArrayList<>();
        try (BufferedReader reader = Files.newBufferedReader(file)) {
            String line;
            // Reading stops at the first line not starting with #, a blank line included, so #
            // lines after a command are never read. Files.newBufferedReader decodes as UTF-8.
            while ((line = reader.readLine()) != null && line.startsWith("#")) {
                comment.add(line);
            }
        }
        return comment;
    }

    private static void declareTypes(List<String> comment, TypeManager typeManager) {
        for (String line : comment) {
            // Drops the leading #, which every collected line has.
            String text = line.substring(1).trim();
            // Lines starting #> are headers, never declarations; tagName gives "" for plain text,
            // so only @type in any case matches.
            if (!line.startsWith("#>") && tagName(text).equalsIgnoreCase("type")) {
                // "vector Three numbers" declares vector with description "Three numbers"; a bare
                // "@type vector" gets an empty one. A name declared twice is added twice, and get
                // returns the first.
                String[] parts = tagBody(text).split("\\s+", 2);
                typeManager.declare(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
    }

    private static Function parseFunction(String name, List<String> comment, Options options, TypeManager typeManager) {
        List<String> description = new ArrayList<>();
        List<Parameter> parameters = new ArrayList<>();
        Function.Annotations annotations = new Function.Annotations();
        boolean hidden = false;
        boolean deprecated = false;
        for (String line : comment) {
            String text = line.substring(1).trim();
            // The text here is "> Imp-Spec header", so a second substring drops the ">" too. When
            // headers are not shown the line becomes empty and is skipped below.
            if (line.startsWith("#>")) {
                // An Imp-Spec header
                text = options.showImpSpecHeaders ? text.substring(1).trim() : "";
            } else if (text.startsWith("@")) {
                // The switch lowercases the name, so @AUTHOR matches author, while Annotation.from
                // still gets the name as written.
                String tag = tagName(text);
                String body = tagBody(text);
                switch (tag.toLowerCase(Locale.ROOT)) {
                    case "param" -> {
                        Parameter parameter = parseParameter(name, body, typeManager);
                        if (parameter != null) {
                            parameters.add(parameter);
                        }
                    }
                    case "type" -> {
                        // declared before any function is parsed
                    }
                    case "hidden" -> hidden = true;
                    case "return" -> annotations.add(new Annotation.Return(body));
                    case "author" -> annotations.add(new Annotation.Author(body));
                    // Marks the function and also keeps the reason as an annotation.
                    case "deprecated" -> {
                        deprecated = true;
                        annotations.add(new Annotation.Deprecated(body));
                    }
                    case "version" -> annotations.add(new Annotation.Version(body));
                    case "see" -> annotations.add(new Annotation.See(body));
                    case "since" -> annotations.add(new Annotation.Since(body));
                    case "example" -> annotations.add(new Annotation.Example(body));
                    case "context" -> annotations.add(new Annotation.Context(body));
                    default -> {
                        // A bare @ gives no annotation
                        Annotation annotation = Annotation.from(tag, body);
                        // Tags without a case are kept only when undeftags is on; otherwise each
                        // is warned about and dropped.
                        if (annotation != null && options.allowUndefinedTags) {
                            annotations.add(annotation);
                        } else if (annotation != null) {
                            Logger.warn("Undefined tag @" + tag + " in " + name + " left out; use undeftags=true to keep it");
                        }
                    }
                }
                // Tag lines never join the description, whether known or not.
                continue;
            }
            // Blank comment lines and hidden headers are dropped, so they add no empty <br> runs.
            if (!text.isEmpty()) {
                description.add(text);
            }
        }
        return new Function(name, String.join("<br>", description), parameters, annotations, hidden, deprecated);
    }

    /**
     * Reads {@code <name> <type> [info]}.
     *
     * @return the parameter, or null when it has no type
     */
    private static Parameter parseParameter(String function, String body, TypeManager typeManager) {
        // A limit of 3 keeps the info's own spaces: "item string The item id" gives item, string
        // and "The item id". An empty body splits to one empty part and is warned about.
        String[] parts = body.split("\\s+", 3);
        if (parts.length < 2) {
            Logger.warn("Parameter without a type in " + function + " left out: @param " + body);
            return null;
        }
        CustomType type = typeManager.get(parts[1]);
        if (type == null) {
            Logger.warn("Unknown type " + parts[1] + " of parameter " + parts[0] + " in " + function);
            // An unknown type keeps its parameter, shown as written in the declared colour with no
            // description.
            type = new CustomType(parts[1], "", TypeManager.DECLARED_COLOUR);
        }
        return new Parameter(parts[0], type, parts.length > 2 ? parts[2] : "");
    }

    /**
     * The tag's name: from after the @ to the first space; empty for a line that is not a tag.
     */
    private static String tagName(String text) {
        if (!text.startsWith("@")) {
            return "";
        }
        // "@param item string" gives "param", "@hidden" gives "hidden", and a bare "@" gives "".
        int space = text.indexOf(' ');
        return space == -1 ? text.substring(1) : text.substring(1, space);
    }

    private static String tagBody(String text) {
        // Everything after the first space, trimmed; a tag with no space has an empty body.
        int space = text.indexOf(' ');
        return space == -1 ? "" : text.substring(space + 1).trim();
    }
}
