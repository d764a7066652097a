/*
 * Declares only a switch that turns a listener on or off.
 */
package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface LocalIdChangedEventListener {
    void setEnabled(boolean enabled);
}
