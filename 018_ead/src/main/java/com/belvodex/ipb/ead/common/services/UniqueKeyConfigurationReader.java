/*
 * Declares a lookup of the unique-key column names configured for a module.
 */
package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IModuleName;

import java.util.List;

@Internal
public interface UniqueKeyConfigurationReader {

    List<String> getUniqueColumns(IModuleName moduleName);

}
