package com.belvodex.ipb.jsf.utils.format;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * AbstractFormatter adds a pattern-map helper but leaves this single-argument format to
 * subclasses.
 */
@CanInvoke
public interface Formatter {

    /**
     * Format text
     *
     * @param text text to format.
     */
    String format(String text);
}
