package com.belvodex.ipb.ead.exporter.services.datahandler;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IModuleName;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * The Interface IConfigurationDTOBuilder.
 * It is to support Chain of responsibility design pattern 
 * In order to support execution of different services depending on the type of object passed
 * 
 */
@CanExtend
//TODO: raw type
@SuppressWarnings("rawtypes")
public interface IConfigurationDTOBuilder<E> {
	
	
	/**
	 * Supports.
	 *
	 * @param moduleName the module name
	 * @return true, if successful
	 */
	public boolean supports(IModuleName moduleName);
	
	/**
	 * Builds the configuration DTOs.
	 *
	 * @param selectedList the selected list
	 * @param moduleName the module name
	 * @return the list
	 * @throws InvocationTargetException  throw exception
	 * @throws IntrospectionException  throw exception
	 * @throws IllegalAccessException  throw exception
	 * @throws InstantiationException  throw exception
	 */
	public List<? extends IConfigurationDTO> build(List<E> selectedList, IModuleName moduleName) throws InvocationTargetException, IntrospectionException, IllegalAccessException, InstantiationException;

}
