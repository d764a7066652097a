package com.belvodex.ipb.base.formatting;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Formats and parses big decimals with a number format without losing precision: the whole text must parse.
 */
public final class DecimalFormatter {

    private final NumberFormat format;

    private DecimalFormatter(NumberFormat format) {
        this.format = format;
    }

    public static DecimalFormatter using(NumberFormat format) {
        return new DecimalFormatter(format);
    }

    public String format(BigDecimal value) {
        return value == null ? null : format.format(value);
    }

    /** The number of the text, or null for empty text; ParseException when the whole text is no number. */
    public BigDecimal parse(String text) throws ParseException {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        NumberFormat parser = (NumberFormat) format.clone();
        if (parser instanceof DecimalFormat) {
            ((DecimalFormat) parser).setParseBigDecimal(true);
        }
        ParsePosition position = new ParsePosition(0);
        Number number = parser.parse(text.trim(), position);
        if (number == null || position.getIndex() != text.trim().length()) {
            throw new ParseException("Not a number: " + text, position.getErrorIndex() < 0 ? position.getIndex() : position.getErrorIndex());
        }
        return number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString());
    }
}
