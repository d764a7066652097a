/*
 * Declares writing a map of debug information to an OutputStream; the map has the same types that
 * ProductDebugInformationProvider.provide returns.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.search.EntityConfigurationKey;
import com.belvodex.ipb.product.dto.DebugInfoDTO;

import java.io.OutputStream;
import java.util.Map;

@Internal
public interface ProductDebugInformationWriter {

    public void write(Map<EntityConfigurationKey, DebugInfoDTO> debugInfo, OutputStream out);

}
