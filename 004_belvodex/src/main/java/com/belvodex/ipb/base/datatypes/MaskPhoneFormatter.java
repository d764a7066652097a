package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

/**
 * A phone formatter by a mask: each '#' of the mask takes the next digit of the number, the other characters are
 * shown as they are; digits the mask has no place for are appended.
 */
public class MaskPhoneFormatter implements PhoneFormatterMask, Serializable {

    private static final long serialVersionUID = 1L;

    private final String formattingMask;

    public MaskPhoneFormatter(String formattingMask) {
        this.formattingMask = formattingMask;
    }

    @Override
    public String getFormattingMask() {
        return formattingMask;
    }

    @Override
    public String toFormattedValue(String value) {
        if (value == null) {
            return null;
        }
        String digits = parseFormattedValue(value);
        StringBuilder formatted = new StringBuilder();
        int next = 0;
        for (char c : formattingMask.toCharArray()) {
            if (next == digits.length()) {
                break;
            }
            formatted.append(c == '#' ? digits.charAt(next++) : c);
        }
        return formatted.append(digits.substring(next)).toString();
    }

    /** The digits of the formatted number. */
    @Override
    public String parseFormattedValue(String formattedValue) {
        return formattedValue == null ? null : formattedValue.replaceAll("\\D", "");
    }
}
