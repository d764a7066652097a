package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanExtend;

/**
 * A fixed-size ring of text lines, the oldest overwritten first.
 */
@CanExtend
public class PoorCircularLineBuf {

    protected final String[] lines;

    public PoorCircularLineBuf(int bufSize) {
        this.lines = new String[bufSize];
    }

}
