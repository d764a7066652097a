package com.belvodex.ipb.base.datatypes;

/**
 * A phone formatter that the browser applies by a script function from a script resource.
 */
public interface PhoneFormatterClient extends PhoneFormatter {

    /** The script call that formats the input field named. */
    String getFormattingFunction(String inputReference);

    /** The script resource that defines the function. */
    String getFormattingResource();
}
