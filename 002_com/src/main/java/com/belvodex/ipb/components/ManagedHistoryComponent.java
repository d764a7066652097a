package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Marker interface, used to mark components, which history should be saved once at launch.
 *
 */
@Internal
public interface ManagedHistoryComponent {
}
