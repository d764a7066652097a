/*
 * Holds two UI switches for spell checking in text editors; the class only stores them.
 */
package com.belvodex.ipb.base;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * UI settings of the application: whether text editors offer spell checking.
 */
@CanInvoke
public class IpbUiConfiguration {

    /**
     * Both flags stay false until their setter is called.
     */
    private boolean spellCheckSupport;

    private boolean rapidSpellCheckSupport;

    public boolean getSpellCheckSupport() {
        return spellCheckSupport;
    }

    public void setSpellCheckSupport(boolean spellCheckSupport) {
        this.spellCheckSupport = spellCheckSupport;
    }

    public boolean getRapidSpellCheckSupport() {
        return rapidSpellCheckSupport;
    }

    public void setRapidSpellCheckSupport(boolean rapidSpellCheckSupport) {
        this.rapidSpellCheckSupport = rapidSpellCheckSupport;
    }

}
