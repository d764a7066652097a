/*
 * Holds three string codes that are fixed at construction and read through getters, with no
 * setters. PluginManagerImpl passes a Lob to each LobPlugin's isApplicable when filtering plugins.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public final class Lob {

    private String lobCd;
    private String broadLobCd;
    private String subLobCd;

    public Lob(String lobCd, String broadLobCd, String subLobCd) {
        this.lobCd = lobCd;
        this.broadLobCd = broadLobCd;
        this.subLobCd = subLobCd;
    }

    public String getLobCd() {
        return lobCd;
    }

    public String getBroadLobCd() {
        return broadLobCd;
    }

    public String getSubLobCd() {
        return subLobCd;
    }
}
