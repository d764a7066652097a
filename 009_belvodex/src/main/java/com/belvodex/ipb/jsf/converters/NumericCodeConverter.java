/*
 * Normalises typed numeric codes and renders stored codes in a display pattern. getAsObject keeps
 * only allowed characters and cuts the result to codeLength; allowed means digits unless a
 * subclass overrides isAllowedCodeCharacter. getAsString splits a stored code with the chunk regex
 * and feeds the groups into a MessageFormat pattern. codeLength, format and chunkRegexpPattern
 * must be set, through the three-argument constructor or the setters, before either conversion
 * runs. saveState and restoreState carry them across requests.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.ConverterUtil;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.faces.application.FacesMessage;
import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class NumericCodeConverter implements Converter, StateHolder {
    private static final int MINIMAL_CODE_LENGTH = 1;

    protected static final String MESSAGE_CODE_TOO_SHORT = "codeTooShort";

    private static final long serialVersionUID = 6291888787081381742L;

    /**
     * Exact number of characters a converted code has; setCodeLength keeps it at 1 or more.
     */
    private int codeLength;

    /**
     * MessageFormat pattern whose {0}, {1}, ... placeholders take the chunk regex groups in order.
     */
    private String format;

    /**
     * Regex without anchors; createChunkPattern wraps it in ^ and $, so it must match the whole
     * stored code.
     */
    private String chunkRegexpPattern;

    /**
     * False by default, so JSF saves this converter's state with the view.
     */
    private boolean transientConverter = false;

    public NumericCodeConverter(String chunkRegexpPattern, String format, int codeLength) {
        setFormat(format);
        setCodeLength(codeLength);
        setChunkRegexpPattern(chunkRegexpPattern);
    }

    public NumericCodeConverter() {
    }

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        // Example with codeLength 6: "12-34-567" strips to "1234567" and is cut to "123456".
        // "12-3" strips to "123" and fails as too short, with a message that carries the original
        // input and the required length.
        CharSequence codeValue = stripForbiddenCharacters(value);
        if (codeValue.length() == codeLength) {
            return codeValue.toString();
        } else if (codeValue.length() > codeLength) {
            return codeValue.subSequence(0, codeLength).toString();
        } else {
            throw new ConverterException(createMessageForCodeTooShortException(context, component, value, codeLength));
        }
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
        if (value != null) {
            // A blank string renders as null, the same as a null value; any other type is rejected
            // rather than converted via toString.
            if (value instanceof String) {
                if (StringUtils.isNotBlank(value.toString())) {
                    return formatCode(value.toString());
                }
            } else {
                throw new ConverterException("Unsupported type(" + value.getClass().getName() + ") object passed to converter");
            }
        }
        return null;
    }

    @Override
    public boolean isTransient() {
        return transientConverter;
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        // Array positions must match saveState: 0 is the code length, 1 the format, 2 the chunk
        // pattern. The length goes through setCodeLength, so a saved value below 1 throws here.
        Object[] converterState = (Object[]) state;
        setCodeLength((Integer) converterState[0]);
        setFormat((String) converterState[1]);
        setChunkRegexpPattern((String) converterState[2]);
    }

    @Override
    public Object saveState(FacesContext context) {
        Object[] converterState = new Object[3];
        converterState[0] = codeLength;
        converterState[1] = format;
        converterState[2] = chunkRegexpPattern;
        return converterState;
    }

    @Override
    public void setTransient(boolean transientValue) {
        transientConverter = transientValue;
    }

    /**
     * Protected so subclasses can build their own message; the key is looked up for
     * NumericCodeConverter even when called from a subclass.
     */
    protected FacesMessage createMessageForCodeTooShortException(FacesContext context, UIComponent component, String value, int codeLength) {
        return ConverterUtil.getMessage(context, NumericCodeConverter.class, MESSAGE_CODE_TOO_SHORT, component.getId(), value, codeLength);
    }

    /**
     * Extension point for stripForbiddenCharacters; each character rejected here is dropped
     * silently rather than reported.
     */
    protected boolean isAllowedCodeCharacter(char character) {
        return Character.isDigit(character);
    }

    private CharSequence stripForbiddenCharacters(String value) {
        StringBuilder cleanValue = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char character = value.charAt(i);
            if (isAllowedCodeCharacter(character)) {
                cleanValue.append(character);
            }
        }
        return cleanValue;
    }

    private String formatCode(String codeValue) {

        // Example: chunk pattern "(\\d{2})(\\d{4})" and format "{0}-{1}" render "123456" as
        // "12-3456".
        return MessageFormat.format(format, (Object[]) extractChunks(codeValue));
    }

    private String[] extractChunks(String codeValue) {
        Matcher matcher = createChunkPattern().matcher(codeValue);
        if (matcher.find()) {
            // A pattern without groups yields an empty array, so the format is applied with no
            // arguments.
            String[] chunks = new String[matcher.groupCount()];
            for (int i = 1; i <= matcher.groupCount(); i++) { // yes, 1..groupCount, not 0..groupCount-1
                chunks[i - 1] = matcher.group(i); // we're adding the result of group i at index i-1.
            }
            return chunks;
        } else {
            throw new ConverterException(String.format("Cannot split code '%s' to parts. Code should match regexp '%s'.", codeValue, chunkRegexpPattern));
        }
    }

    private Pattern createChunkPattern() {
        try {
            // Compiled again on every call, so a malformed pattern surfaces as
            // IllegalArgumentException at the first rendering, not when it is set.
            return Pattern.compile("^" + chunkRegexpPattern + "$");
        } catch (PatternSyntaxException e) {
            throw new IllegalArgumentException("Invalid code split regex passed: " + chunkRegexpPattern + ". Problem:" + e, e);
        }
    }

    public int getCodeLength() {
        return codeLength;
    }

    public void setCodeLength(int codeLength) {
        if (codeLength < MINIMAL_CODE_LENGTH) {
            throw new IllegalArgumentException("Code length must be at least " + MINIMAL_CODE_LENGTH + " character");
        }
        this.codeLength = codeLength;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getChunkRegexpPattern() {
        return chunkRegexpPattern;
    }

    public void setChunkRegexpPattern(String pattern) {
        this.chunkRegexpPattern = pattern;
    }
}
