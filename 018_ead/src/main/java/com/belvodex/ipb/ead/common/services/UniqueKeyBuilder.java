/*
 * Declares building an IUniqueKey from a configuration DTO and a module name. The declared
 * IntrospectionException lets implementations read DTO properties through JavaBeans introspection.
 */
package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;

import java.beans.IntrospectionException;

@CanExtend
public interface UniqueKeyBuilder<T extends IConfigurationDTO> {

    IUniqueKey buildUniqueKey(T configuration, IModuleName moduleName) throws IntrospectionException;
}
