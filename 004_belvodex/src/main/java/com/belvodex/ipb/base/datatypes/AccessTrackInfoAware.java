package com.belvodex.ipb.base.datatypes;

/**
 * An entity that records who created and last updated it, and when.
 */
public interface AccessTrackInfoAware {

    AccessTrackInfo getAccessTrackInfo();
}
