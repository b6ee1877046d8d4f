package net.sollelor.mcfdoc.sanitiser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.sollelor.mcfdoc.Options;

/**
 * Escapes the HTML tags of comment text that the html option does not allow.
 */
@Environment(EnvType.CLIENT)
public final class HtmlSanitiser {
    private static final Pattern LINE_BREAK = Pattern.compile("<br>");
    /**
     * Only these exact forms match: lower case, no spaces, no attributes. <B> and <b class="x">
     * are escaped.
     */
    private static final Pattern SAFE_TAGS = Pattern.compile("<br>|</?(?:b|i|u|s|em|strong|code)>");

    private HtmlSanitiser() {
    }

    /**
     * ALL keeps everything; SAFE keeps line breaks and plain formatting tags without attributes;
     * NONE keeps only line breaks, which the parser joins description lines with. Every other
     * angle bracket is escaped.
     */
    public static String sanitise(String content, Options.Html html) {
        if (html == Options.Html.ALL) {
            return content;
        }
        // Matched tags are copied as they are; only the text between matches is escaped.
        Matcher kept = (html == Options.Html.SAFE ? SAFE_TAGS : LINE_BREAK).matcher(content);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (kept.find()) {
            // In SAFE, "<b>x</b> <i y>" gives "<b>x</b> &lt;i y&gt;".
            sb.append(escape(content.substring(last, kept.start()))).append(kept.group());
            last = kept.end();
        }
        return sb.append(escape(content.substring(last))).toString();
    }

    private static String escape(String text) {
        // Only the angle brackets are replaced; & and quotes pass unchanged.
        return text.replace("<", "&lt;").replace(">", "&gt;");
    }
}
