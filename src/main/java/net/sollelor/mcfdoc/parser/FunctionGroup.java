/*
 * Immutable pairing of a namespace with its functions, plus a mutable Builder whose public fields
 * are filled in directly and then turned into a record by build, which clears the builder for the
 * next group.
 */
package net.sollelor.mcfdoc.parser;

import java.util.LinkedList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record FunctionGroup(String namespace, List<Function> functions) {

    @Environment(EnvType.CLIENT)
    public static class Builder {
        public String namespace;
        public List<Function> functions;

        public Builder() {
            reset();
        }

        /**
         * Without a namespace build returns null and skips reset, so functions already added stay
         * for the next attempt.
         */
        public FunctionGroup build() {
            if (namespace == null) {
                return null;
            }
            FunctionGroup group = new FunctionGroup(namespace, functions);
            // reset creates a new list, so functions added after building never leak into the
            // group just returned.
            reset();
            return group;
        }

        private void reset() {
            namespace = null;
            functions = new LinkedList<>();
        }
    }
}
