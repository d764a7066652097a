/*
 * Holds the channel name constants and a static set of the real channels, which is filled once
 * when the class loads.
 */
package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashSet;
import java.util.Set;

@CanInvoke
public class ChannelEnum {

    public static final String CHANNEL_PRINT = "Print";

    public static final String CHANNEL_FAX = "Fax";

    public static final String CHANNEL_EMAIL = "Email";

    /**
     * This name is not added to CHANNELS, so a check against that set rejects it.
     */
    public static final String FAKE_CHANNEL_ARCHIVE = "Archive";

    public static final Set<String> CHANNELS = new HashSet<String>();

    static {
        CHANNELS.add(CHANNEL_PRINT);
        CHANNELS.add(CHANNEL_FAX);
        CHANNELS.add(CHANNEL_EMAIL);
    }

}
