/*
 * Extends the column reader with a per-module check of whether virtual columns are enabled.
 */
package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IModuleName;

@Internal
public interface VCSupportedUniqueKeyConfigurationReader extends UniqueKeyConfigurationReader {
    boolean isVirtualColumnEnabled(IModuleName moduleName);
}
