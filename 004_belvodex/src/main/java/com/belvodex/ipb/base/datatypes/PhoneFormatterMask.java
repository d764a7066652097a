package com.belvodex.ipb.base.datatypes;

/**
 * A phone formatter that the browser applies by a mask, where '#' stands for a digit.
 */
public interface PhoneFormatterMask extends PhoneFormatter {

    String getFormattingMask();
}
