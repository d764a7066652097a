/*
 * Formats values through a MarkupFormatter handed to FormatConverter in the constructor; the
 * preEscape accessors act on that same instance, so setting the flag changes later formatting.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.format.MarkupFormatter;

@CanInvoke
public class MarkupConverter extends FormatConverter {

    public static final String CONVERTER_ID = "efMarkupConverter";

    private MarkupFormatter formatter = new MarkupFormatter();

    public MarkupConverter() {
        super.setFormatter(formatter);
    }

    public Boolean isPreEscape() {
        return formatter.isPreEscape();
    }

    public void setPreEscape(Boolean preEscape) {
        formatter.setPreEscape(preEscape);
    }

}
