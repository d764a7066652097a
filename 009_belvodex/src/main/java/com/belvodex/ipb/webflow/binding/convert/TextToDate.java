/*
 * Converts text to dates using a single timestamp pattern that is fixed when the converter is
 * constructed.
 */
package com.belvodex.ipb.webflow.binding.convert;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.binding.convert.converters.StringToDate;

@CanInvoke
public class TextToDate extends StringToDate {
    /**
     * A date, then 24-hour time with a fraction-of-second field, separated by one space.
     */
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.S";

    public TextToDate() {
        setPattern(TIMESTAMP_FORMAT);
    }

}
