/*
 * Builds HTML elements by joining strings for the page printer. Every public helper ends in the
 * three-argument tag, which writes the opening tag with any attribute text straight after the
 * name, then the content, then the closing tag. Attribute values such as the class or href are
 * inserted as given too.
 */
package net.sollelor.mcfdoc.printer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Wraps text in HTML tags; the text goes in as it is.
 */
@Environment(EnvType.CLIENT)
public final class HtmlUtil {
    private HtmlUtil() {
    }

    public static String h1(String text) {
        return tag("h1", text);
    }

    public static String h2(String text) {
        return tag("h2", text);
    }

    public static String h2(String cssClass, String text) {
        return tag("h2", " class=\"" + cssClass + "\"", text);
    }

    public static String h5(String text) {
        return tag("h5", text);
    }

    public static String p(String text) {
        return tag("p", text);
    }

    public static String div(String cssClass, String text) {
        return tag("div", " class=\"" + cssClass + "\"", text);
    }

    public static String table(String text) {
        return tag("table", text);
    }

    public static String tr(String text) {
        return tag("tr", text);
    }

    public static String th(String text) {
        return tag("th", text);
    }

    public static String td(String text) {
        return tag("td", text);
    }

    public static String a(String href, String text) {
        return tag("a", " href=\"" + href + "\"", text);
    }

    /**
     * With empty attributes, p("t") gives "<p>t</p>".
     */
    private static String tag(String name, String text) {
        return tag(name, "", text);
    }

    /**
     * Attribute text must start with a space: tag("h2", " class=\"x\"", "T") gives <h2
     * class="x">T</h2>.
     */
    private static String tag(String name, String attributes, String text) {
        return "<" + name + attributes + ">" + text + "</" + name + ">";
    }
}
