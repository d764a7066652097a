/*
 * Import outcomes; each constant's name also serves as a message-source key.
 */
package com.belvodex.ipb.ead.importer.error;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum ImportErrorCode {
    Success,
    UnknownError,
    Duplication;

}
