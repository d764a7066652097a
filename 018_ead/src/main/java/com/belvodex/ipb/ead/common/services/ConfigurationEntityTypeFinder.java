/*
 * Declares how a module name is mapped to a Class for some BaseEntity subtype.
 */
package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.ead.api.IModuleName;

@CanExtend
public interface ConfigurationEntityTypeFinder {

    Class<? extends BaseEntity> findEntityType(IModuleName moduleName);

}
