/*
 * Holds one documentation tag as a name and a body string. The nested subclasses fix the name for
 * well-known tags, such as Return giving "Returns", while the static from factory turns any other
 * non-empty tag name into a Plain annotation after capitalising its first character. getName,
 * getBody and toString read the two immutable fields.
 */
package net.sollelor.mcfdoc.parser;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.sollelor.mcfdoc.helper.StringHelper;

@Environment(EnvType.CLIENT)
public abstract class Annotation {
    private final String tagName;
    private final String body;

    public Annotation(String tagName, String body) {
        this.tagName = tagName;
        this.body = body;
    }

    /**
     * Returns null for an empty tag name, so callers must check the result; a null tagName throws
     * NullPointerException at isEmpty. The factory always builds a Plain, never one of the named
     * subclasses, even for names like "since".
     */
    public static Annotation from(String tagName, String body) {
        if (tagName.isEmpty()) {
            return null;
        }

        tagName = StringHelper.capitaliseFirstCharacter(tagName);

        return new Plain(tagName, body);
    }

    public String getName() {
        return tagName;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        // For name "Since" and body "1.0" this gives "[Since=1.0]"; the body is printed as is,
        // with no escaping.
        return "[" + tagName + "=" + body + "]";
    }

    @Environment(EnvType.CLIENT)
    public static class Return extends Annotation {
        public Return(String body) {
            super("Returns", body);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Author extends Annotation {
        /**
         * The stored name is plural, "Authors", unlike the singular class name.
         */
        public Author(String body) {
            super("Authors", body);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Deprecated extends Annotation {
        public Deprecated(String body) {
            super("Deprecated", body);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Version extends Annotation {
        public Version(String body) {
            super("Version", body);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class See extends Annotation {
        public See(String body) {
            super("See", body);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Since extends Annotation {
        public Since(String body) {
            super("Since", body);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Example extends Annotation {
        public Example(String body) {
            super("Example", body);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Context extends Annotation {
        public Context(String body) {
            super("Context", body);
        }
    }

    /**
     * Being private, Plain can only be created inside Annotation, so outside code gets one solely
     * through from.
     */
    @Environment(EnvType.CLIENT)
    private static class Plain extends Annotation {
        public Plain(String name, String body) {
            super(name, body);
        }
    }
}
