/*
 * Rewrites an expression in one left-to-right pass. Each identifier that matches a reference key
 * is replaced with its mapped text, and the references met are recorded. Dotted runs such as a.b
 * count as one identifier. String literals and comments are copied, except a literal compared with
 * == or != to pfUpdatedFieldName, whose content is handled like an identifier. Most other
 * characters go to a SymbolHandler registered for them, or are copied. Each parse call first
 * clears the recorded set, so getExtractedReferences reports only the latest parse.
 */
package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mvel2.CompileException;
import org.mvel2.PreProcessor;
import org.mvel2.util.ParseTools;
import org.mvel2.util.StringAppender;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Preprocessor for expressions. It also scans an expression and extracts the references found in it.
 *
 */
@Internal
public class ExpressionPreProcessor implements PreProcessor {

    protected static final Logger LOG = LoggerFactory.getLogger(ExpressionPreProcessor.class);

    private static final String DEFAULT_BEAN_SEPARATOR = ".";

    /**
     * Handlers keyed by their trigger character, filled only through registerHandler.
     */
    private Map<Character, SymbolHandler> handlers = Maps.newHashMap();

    /**
     * Maps identifier to replacement text. The constructor keeps the caller's map itself, so later
     * changes to it affect substitution, while referenceIdentifiers is not rebuilt. The
     * no-argument constructor leaves this empty, so nothing is substituted.
     */
    private Map<String, String> references = Collections.emptyMap();

    /**
     * Holds each key followed by the separator. For example, key exp with "." gives exp., so
     * exp.foo is recorded as extracted even when it is not a key.
     */
    private List<String> referenceIdentifiers = Lists.newArrayList();

    private Set<String> extractedReferences = Sets.newHashSet();

    public ExpressionPreProcessor() {
    }

    /**
     * Creates processor with references, which can be detected in expression.
     *
     * @param references references to bean methods or any other expressions with dot separator (i.e. "exp.foo,exp.bar...").
     */
    public ExpressionPreProcessor(Map<String, String> references) {
        this(references, DEFAULT_BEAN_SEPARATOR);
    }

    /**
     * Creates processor with references, which can be detected in expression.
     *
     * @param references    references to methods or any other expressions separated by separator char (i.e. "exp,foo,exp:bar...").
     * @param beanSeparator {@link String} used as bean separator in references
     */
    public ExpressionPreProcessor(Map<String, String> references, String beanSeparator) {
        this.references = references;
        for (String reference : references.keySet()) {
            referenceIdentifiers.add(reference.concat(beanSeparator));
        }
    }

    @Override
    public String parse(String input) {
        // The input is trimmed before scanning, so leading and trailing whitespace never reaches
        // the output.
        return new String(parse(input.trim().toCharArray()));
    }

    @Override
    public char[] parse(char[] expr) {
        extractedReferences.clear();
        StringAppender appender = new StringAppender();
        int cursor = 0;
        // Each round consumes one identifier run and then one symbol. Symbol steps return the
        // index of the last character they consumed, and the increment moves past it. For example,
        // with {a.b=R}, "a.b + 1" reads a.b at 0..2 and emits R, then copies the rest, giving "R +
        // 1".
        while (cursor < expr.length) {
            cursor = handleIdentifier(expr, appender, cursor);
            if (cursor < expr.length) {
                cursor = handleNextSymbol(expr, appender, cursor);
            }
            cursor++;
        }
        return appender.toChars();
    }

    private int handleIdentifier(char[] expr, StringAppender appender, int cursor) {
        int start = cursor;
        cursor = captureToIdentifier(expr, cursor);
        if (cursor > start) {
            String identifier = new String(expr, start, cursor - start);
            handleIdentifier(identifier, appender);
        }
        return cursor;
    }

    private int handleNextSymbol(char[] expr, StringAppender appender, int cursor) {
        switch (expr[cursor]) {
            case '\'':
            case '"':
                cursor = handleStringSymbol(expr, appender, cursor);
                break;
            case '/':
                cursor = handleCommentSymbol(expr, appender, cursor);
                break;
            case '\\':
                cursor++;
                break;
            default:
                if (handlers.containsKey(expr[cursor])) {
                    SymbolHandler handler = handlers.get(expr[cursor]);
                    cursor = handler.handle(cursor, expr, appender);
                } else {
                    appender.append(expr[cursor]);
                }
                break;
        }
        return cursor;
    }

    private int handleCommentSymbol(char[] expr, StringAppender appender, int cursor) {
        // comment is copied unchanged
        int start = cursor;
        cursor = captureToEndOfCommentBlock(expr, cursor);
        String comment = new String(expr, start, cursor - start);
        appender.append(comment);
        // The capture returns the index after the comment, and stepping back one lets parse's
        // increment land there. A lone '/' used for division is captured as one character, so it
        // is copied too.
        if (cursor < expr.length) cursor--;
        return cursor;
    }

    private int handleStringSymbol(char[] expr, StringAppender appender, int cursor) {
        // string literal is copied unchanged unless it is compared to pfUpdatedFieldName
        int start = cursor;
        char stringType = expr[cursor];
        appender.append(stringType);
        try {
            // Returns the index of the closing quote, and throws CompileException when the literal
            // is not closed.
            cursor = ParseTools.captureStringLiteral(stringType, expr, cursor, expr.length);
            String stringLiteral = new String(expr, start + 1, cursor - start - 1);
            // Content is substituted only when the literal sits on one side of == or != with
            // pfUpdatedFieldName on the other. For example, pfUpdatedFieldName == 'a.b' with a.b
            // mapped to R gives pfUpdatedFieldName == 'R'.
            if (comparedToFollowingPfUpdatedFieldName(expr, cursor + 1) || comparedToPreviousPfUpdatedFieldName(expr, start - 1)) {
                if (handlers.containsKey(expr[start + 1])) {
                    SymbolHandler handler = handlers.get(expr[start + 1]);
                    handler.handle(start + 1, expr, appender);
                } else {
                    handleIdentifier(stringLiteral.trim(), appender);
                }
            } else {
                appender.append(stringLiteral);
            }
            appender.append(stringType);
            return cursor;
        } catch (CompileException e) {
            LOG.debug(e.getMessage(), e);
            // Returning the index of the opening quote, already appended, makes parse resume right
            // after it and treat the rest as ordinary text.
            return start;
        }
    }

    private void handleIdentifier(String identifier, StringAppender appender) {
        // A prefix match only records the identifier; text is replaced only on an exact key match
        // below.
        for (String referenceIdentifier : referenceIdentifiers) {
            if (identifier.startsWith(referenceIdentifier)) {
                extractedReferences.add(identifier);
            }
        }
        if (references.containsKey(identifier)) {
            appender.append(references.get(identifier));
            extractedReferences.add(identifier);
        } else {
            appender.append(identifier);
        }
    }

    private int captureToEndOfCommentBlock(char[] expr, int cursor) {
        if (cursor + 1 != expr.length) {
            switch (expr[cursor + 1]) {
                // For a line comment the scan stops on the newline, which the final increment then
                // includes.
                case '/':
                    // slash-slash comment
                    while (cursor != expr.length) {
                        if (expr[cursor] == '\n') {
                            break;
                        }
                        cursor++;
                    }
                    break;
                case '*':
                    int len = expr.length - 1;
                    while (cursor != len) {
                        if (expr[cursor] == '*' && expr[cursor + 1] == '/') {
                            break;
                        }
                        cursor++;
                    }
                    cursor = cursor + 1;
                    break;
            }
        }
        if (cursor < expr.length) {
            cursor++;
        }
        return cursor;
    }

    private boolean comparedToFollowingPfUpdatedFieldName(char[] expr, int prev) {
        // captureToComparison moves only when a == or != follows, so cursor > prev means an
        // operator was found.
        int cursor = captureToComparison(expr, prev);
        if (cursor > prev && ParseTools.isIdentifierPart(expr[cursor])) {
            int nextCursor = captureToIdentifier(expr, cursor);
            if (nextCursor > cursor) {
                String identifier = new String(expr, cursor, nextCursor - cursor);
                return identifier.equals("pfUpdatedFieldName");
            }
        }
        return false;
    }

    private boolean comparedToPreviousPfUpdatedFieldName(char[] expr, int prev) {
        // Walks left over blanks and an == or != to the last character of the identifier. When the
        // literal opens the expression, prev is -1 and stays -1, so the check fails before any
        // indexing.
        int cursor = backtrackToComparison(expr, prev);
        if (cursor < prev && ParseTools.isIdentifierPart(expr[cursor])) {
            int nextCursor = captureToPrevIdentifier(expr, cursor);
            if (nextCursor < cursor) {
                String identifier = new String(expr, nextCursor, cursor - nextCursor + 1);
                return identifier.equals("pfUpdatedFieldName");
            }
        }
        return false;
    }

    private int backtrackToComparison(char[] expr, int prev) {
        int cursor = prev;
        if (cursor > 0) {
            int nextCursor = prevNonBlank(expr, cursor);
            if (nextCursor > 1 && (expr[nextCursor - 1] == '=' || expr[nextCursor - 1] == '!') && expr[nextCursor] == '=') {
                cursor = prevNonBlank(expr, nextCursor - 2);
            }
        }
        return cursor;
    }

    private int captureToComparison(char[] expr, int prev) {
        int cursor = prev;
        if (cursor + 1 < expr.length) {
            int nextCursor = nextNonBlank(expr, cursor);
            if (nextCursor + 2 < expr.length && (expr[nextCursor] == '=' || expr[nextCursor] == '!') && expr[nextCursor + 1] == '=') {
                cursor = nextNonBlank(expr, nextCursor + 2);
            }
        }
        return cursor;
    }

    private int captureToIdentifier(char[] expr, int cursor) {
        // A dot joins the identifier only when an identifier character follows it, so a.b is one
        // identifier but a trailing dot is not.
        while (cursor < expr.length && (ParseTools.isIdentifierPart(expr[cursor]) || beanSeparatorBetweenIdentifiers(expr, cursor))) {
            cursor++;
        }
        return cursor;
    }

    private int captureToPrevIdentifier(char[] expr, int cursor) {
        while (cursor > 0 && (ParseTools.isIdentifierPart(expr[cursor]) || beanSeparatorBetweenIdentifiers(expr, cursor))) {
            cursor--;
        }
        // Steps forward when the walk stopped on a non-identifier character, so the result is the
        // identifier's first index.
        if (!ParseTools.isIdentifierPart(expr[cursor])) {
            cursor++;
        }
        return cursor;
    }

    private boolean beanSeparatorBetweenIdentifiers(char[] expr, int cursor) {
        return expr[cursor] == '.' && cursor + 1 < expr.length && ParseTools.isIdentifierPart(expr[cursor + 1]);
    }

    public static int prevNonBlank(char expr[], int cursor) {
        while (cursor > 0 && ParseTools.isWhitespace(expr[cursor])) cursor--;
        return cursor;
    }

    public static int nextNonBlank(char expr[], int cursor) {
        while (cursor < expr.length && ParseTools.isWhitespace(expr[cursor])) cursor++;
        return cursor;
    }

    public SymbolHandler registerHandler(Character character, SymbolHandler handler) {
        // Returns the handler previously registered for that character, or null.
        return handlers.put(character, handler);
    }

    public Set<String> getExtractedReferences() {
        // Returns an immutable copy, so a later parse does not change a set already handed out.
        return ImmutableSet.copyOf(extractedReferences);
    }

    @Internal
    public interface SymbolHandler {
        int handle(int pos, char[] symbols, StringAppender appender);
    }

}
