/*
 * Null text yields an empty string; otherwise every map entry is applied as a regex replace-all to
 * the running result.
 */
package com.belvodex.ipb.jsf.utils.format;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanInvoke
@CanExtend
public abstract class AbstractFormatter implements Formatter {

    public String format(String text, Map<String, String> patterns) {
        if (text == null) {
            return "";
        }
        String formatted = text;
        for (java.util.Map.Entry<String, String> entry : patterns.entrySet()) {
            // Keys are regex patterns, and $ or backslash in a value act as replacement syntax.
            formatted = formatted.replaceAll(entry.getKey(), entry.getValue());
        }
        return formatted;
    }

}
