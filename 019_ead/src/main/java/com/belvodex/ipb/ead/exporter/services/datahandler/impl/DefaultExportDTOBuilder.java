/*
 * Concrete, raw-typed export builder that reports support for no module and runs the parent's DTO
 * building unchanged.
 */
package com.belvodex.ipb.ead.exporter.services.datahandler.impl;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IModuleName;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

@CanInvoke
public class DefaultExportDTOBuilder extends AbstractExportDTOBuilder{

	
	public boolean supports(IModuleName moduleName) {
		return false;
	}
    /**
     * Only delegates, so results and exceptions are exactly those of
     * AbstractExportDTOBuilder.build.
     */
    @Override
	public List<? extends IConfigurationDTO> build(List candidateList,IModuleName moduleName)
			throws IntrospectionException, InstantiationException, IllegalAccessException, InvocationTargetException {
		return super.build(candidateList, moduleName);
	}
}
