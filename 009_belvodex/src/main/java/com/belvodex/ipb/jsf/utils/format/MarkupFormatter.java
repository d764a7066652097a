package com.belvodex.ipb.jsf.utils.format;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Markup formatter
 */
@CanInvoke
public class MarkupFormatter extends AbstractFormatter {
    /**
     * Provide ability to insert an html markup into JSF components
     * <u>put</u>  property and value that should be replaced
     */
    public final static Map<String, String> HTML_MARKUP = new HashMap<String, String>() {
        {
            // The Java literal is the regex \\\\, which matches two literal backslashes, so "a\\b"
            // becomes "a<br/>b".
            put("\\\\\\\\", "<br/>");
        }
    };

    private boolean preEscape = true;

    public MarkupFormatter() {
        super();
    }

    public MarkupFormatter(boolean preEscape) {
        this.preEscape = preEscape;
    }

    /**
     * format the text using choosen format.
     */
    @Override
    public String format(String text) {
        // Escaping runs first so user markup is neutralised while the <br/> added afterwards stays
        // live; backslashes pass through escapeHtml4 unchanged.
        return format(preEscape ? StringEscapeUtils.escapeHtml4(text) : text, HTML_MARKUP);
    }

    public boolean isPreEscape() {
        return preEscape;
    }

    public void setPreEscape(boolean preEscape) {
        this.preEscape = preEscape;
    }

}
