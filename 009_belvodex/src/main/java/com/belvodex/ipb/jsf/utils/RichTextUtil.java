/*
 * Sanitizes user rich-text HTML in two modes. Both parse the fragment with jsoup, clean it against
 * a whitelist, drop style attributes other than one rgb background colour, drop script-like hrefs,
 * and strip control and Unicode format characters. Single-line mode also flattens lists,
 * paragraphs and breaks into spaces and removes newlines and tabs. Multi-line mode keeps CR, LF
 * and tab and also allows headings and font size and face. Both whitelists and the replacement map
 * are built once, in the static initializer.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.CharMatcher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

@Internal
public class RichTextUtil {
    /**
     * Any href containing "javascript:" anywhere, or starting with a "vbscript:" or "data:" scheme,
     * is removed, case-insensitively and across line breaks. Whitespace and control characters
     * are removed from the href before matching.
     */
    private static final Pattern HREF_PATTERN = Pattern.compile("(.*javascript:.*)|((vbscript|data):.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * The whole style value must match, e.g. "background-color: rgb(255, 0, 0);" is kept while
     * "color: red;" or two declarations are removed.
     */
    private static final Pattern STYLE_PATTERN = Pattern.compile("(background\\-color: rgb\\()([0-9, ]+)(\\);)");

    private static final String STYLE_ATTR = "style";

    private static final String HREF_ATTR = "href";

    private static final Whitelist singleLineWhiteList;

    private static final Whitelist multiLineWhiteList;

    private RichTextUtil() {
    }

    /**
     * It is declared above the static block so it exists when the block fills it; LinkedHashMap
     * keeps insertion order, which replaceTagsWithSpaces follows.
     */
    private static Map<Pattern, String> singleLinePatternsToReplace = new LinkedHashMap<Pattern, String>();

    static {
        singleLinePatternsToReplace.put(Pattern.compile("<br />", Pattern.LITERAL), " ");
        // Opening ul, ol, li and p tags, closing li and p tags and newlines are removed outright,
        // while the next pattern turns closing list tags into a space.
        singleLinePatternsToReplace.put(Pattern.compile("(<ul>)|(<li>)|(<ol>)|(<p>)|(<\\/li>)|(<\\/p>)|(\\n)"), "");
        singleLinePatternsToReplace.put(Pattern.compile("(<\\/ul>)|(<\\/ol>)"), " ");
        // Runs last and replaces each non-overlapping pair of spaces with one space.
        singleLinePatternsToReplace.put(Pattern.compile("  ", Pattern.LITERAL), " ");
        singleLineWhiteList = initSingleLineWhitelist();
        multiLineWhiteList = initMultiLineWhitelist();
    }

    public static String escapeMultiLineRichText(String text) {
        return cleanMultiLineText(text);
    }

    public static String escapeSingleLineRichText(String text) {
        return cleanSingleLineText(text);
    }

    private static Whitelist initSingleLineWhitelist() {
        return Whitelist.simpleText()
                .addTags("a", "ul", "ol", "p", "li", "strike", "sub", "sup", "span", "font", "br")
                .preserveRelativeLinks(true)
                .addAttributes("a", "href", "target")
                .addAttributes("font", "color", "style")
                .addAttributes("span", "class", "style");
    }

    private static Whitelist initMultiLineWhitelist() {
        // initSingleLineWhitelist builds a new Whitelist on each call, so these additions leave
        // singleLineWhiteList unchanged.
        Whitelist whitelist = initSingleLineWhitelist();
        whitelist.addTags(new String[]{"h1", "h2", "h3", "h4", "h5", "h6"})
                .addAttributes("font", "size", "face");
        return whitelist;
    }

    private static String cleanSingleLineText(String text) {
        String cleaned = cleanHtml(text, singleLineWhiteList);
        String tagsReplacedWithSpaces = replaceTagsWithSpaces(cleaned, singleLinePatternsToReplace);
        // CharMatcher.NONE preserves nothing, so every ISO control character, including newline
        // and tab, is removed.
        String controlCharactersRemoved = removeControlCharacters(tagsReplacedWithSpaces, CharMatcher.NONE);
        return removeNonPrintableFormatCharacters(controlCharactersRemoved);
    }

    private static String cleanMultiLineText(String text) {
        String cleaned = cleanHtml(text, multiLineWhiteList);
        return removeControlCharacters(cleaned, CharMatcher.anyOf("\r\n\t"));
    }

    private static String removeControlCharacters(String value, CharMatcher preservedCharacters) {
        CharMatcher allButPreserved = preservedCharacters.negate();
        // The characters removed are those that are ISO control characters and not in
        // preservedCharacters.
        CharMatcher controlCharactersToRemove = CharMatcher.JAVA_ISO_CONTROL.and(allButPreserved);
        String controlCharactersRemoved = controlCharactersToRemove.removeFrom(value);
        return removeNonPrintableFormatCharacters(controlCharactersRemoved);
    }

    private static String removeNonPrintableFormatCharacters(String value) {
        // \p{Cf} is the Unicode format category, such as the zero-width space U+200B, which is
        // invisible but survives HTML cleaning.
        return value.replaceAll("\\p{Cf}", "");
    }

    /**
     * Each pattern runs on the output of the one before. Example: "<ul><li>a</li><li>b</li></ul>c"
     * becomes "ab</ul>c" after the second pattern and "ab c" after the third.
     */
    private static String replaceTagsWithSpaces(String cleaned, Map<Pattern, String> patternsToReplace){
        String value = cleaned;
        for (Map.Entry<Pattern, String> entry : patternsToReplace.entrySet()) {
            StringBuffer sb = new StringBuffer();

            boolean patternFound = false;
            Matcher matcher = entry.getKey().matcher(value);
            while (matcher.find()) {
                matcher.appendReplacement(sb, entry.getValue());
                patternFound = true;
            }

            // When nothing matched, value is left as it is; the replacements are only " " or "",
            // so appendReplacement sees no group references.
            if (patternFound) {
                matcher.appendTail(sb);
                value = sb.toString();
            }
        }
        // The trim drops the leading or trailing spaces that the substitutions can leave.
        return value.trim();
    }

    private static String cleanHtml(String value, Whitelist whitelist) {
        Document dirty = Jsoup.parseBodyFragment(value);
        Cleaner cleaner = new Cleaner(whitelist);
        Document clean = cleaner.clean(dirty);
        // The style and href checks run after whitelist cleaning, so they only see attributes the
        // whitelist allowed.
        checkStyleAttribute(clean);
        checkHrefAttribute(clean);
        // parseBodyFragment wraps the input in a document, so only the body's inner HTML is
        // returned.
        return clean.body().html();
    }

    private static void checkStyleAttribute(Document doc) {
        Elements styleElements = doc.getElementsByAttribute(STYLE_ATTR);
        for (Element element : styleElements) {
            Matcher matcher = STYLE_PATTERN.matcher(element.attr(STYLE_ATTR));
            if (!matcher.matches()) {
                element.removeAttr(STYLE_ATTR);
            }
        }
    }

    private static void checkHrefAttribute(Document doc) {
        Elements styleElements = doc.getElementsByAttribute(HREF_ATTR);
        for (Element element : styleElements) {
            // Example: "JAVASCRIPT:alert(1)" matches the first alternative and is removed, while
            // "/page?q=data:x" is kept because data: must start the value.
            Matcher matcher = HREF_PATTERN.matcher(
                    CharMatcher.WHITESPACE.or(CharMatcher.JAVA_ISO_CONTROL).removeFrom(element.attr(HREF_ATTR)));
            if (matcher.matches()) {
                element.removeAttr(HREF_ATTR);
            }
        }
    }

}
