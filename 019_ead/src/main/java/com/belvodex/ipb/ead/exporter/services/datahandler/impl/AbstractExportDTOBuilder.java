/*
 * Turns a list of data objects into configuration DTOs, one per element and in input order.
 * initClassProperties merges every copy of the DTO class properties file into
 * exportDtoClassConfig. build then wraps each element in the DTO class mapped to the module's text
 * name, or DefaultConfigurationDTO if none is mapped. It fills the DTO's data, its local id from
 * the element's id field, and a unique key from the injected UniqueKeyBuilder. If the properties
 * were never loaded, every module falls back to the default DTO. If no key builder was set, build
 * throws NullPointerException.
 */
package com.belvodex.ipb.ead.exporter.services.datahandler.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.dto.AbstractConfigurationDTO;
import com.belvodex.ipb.ead.common.dto.DefaultConfigurationDTO;
import com.belvodex.ipb.ead.common.services.UniqueKeyBuilder;
import com.belvodex.ipb.ead.common.util.EADCommonUtil;
import com.belvodex.ipb.ead.exporter.services.datahandler.IConfigurationDTOBuilder;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.springframework.util.ClassUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

@SuppressWarnings("unchecked")
@CanExtend
public abstract class AbstractExportDTOBuilder<E> implements IConfigurationDTOBuilder<E>{

     protected static final String DTO_CLASS_PATH="META-INF/com/belvodex/ipb/admin/export/config/exportDtoClassConfig.properties";
     
     /**
      * Maps a module text name to a fully qualified DTO class name. It stays empty until
      * initClassProperties runs.
      */
     protected Properties exportDtoClassConfig = new Properties();
      
	 private  UniqueKeyBuilder uniqueKeyBuilder;
	public UniqueKeyBuilder getUniqueKeyBuilder() {
		return uniqueKeyBuilder;
	}

	public void setUniqueKeyBuilder(UniqueKeyBuilder uniqueKeyBuilder) {
		this.uniqueKeyBuilder = uniqueKeyBuilder;
	}
     
	 public  void initClassProperties() throws IOException{
			// getResources finds this path in every class path entry. On putAll, a later file's
			// key overwrites an earlier file's same key.
			Enumeration<URL> resources = Thread.currentThread().getContextClassLoader().getResources(DTO_CLASS_PATH);
			while(resources.hasMoreElements()){
				InputStream in=null;
				try
				{
				in	= resources.nextElement().openStream();
				Properties props = new Properties();
				props.load(in);
				this.exportDtoClassConfig.putAll(props);
				}finally{
					if(null!=in){
						in.close();
					}
				}
			}
		}
    
	/**
	 * A null or empty candidate list yields an empty result list.
	 */
	public List<? extends IConfigurationDTO> build(List<E> candidateList,
			IModuleName moduleName) throws InvocationTargetException, IntrospectionException,  
			IllegalAccessException, InstantiationException {
		List<AbstractConfigurationDTO> configurationDTOs = new ArrayList<AbstractConfigurationDTO>();
		if (!CollectionUtils.isEmpty(candidateList)) {

			for (E data : candidateList) {

				initIConfigurationDTOInstance(moduleName, data,
						configurationDTOs);
				
			}
		}
		return configurationDTOs;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void initIConfigurationDTOInstance(IModuleName moduleName,
				Object dataInfo, List<AbstractConfigurationDTO> configurationDTOs)
				throws IllegalAccessException, InstantiationException, IntrospectionException {

			AbstractConfigurationDTO configurationDTO;
			if (!StringUtils.isEmpty(this.getDTOClassName(moduleName))) {

				// A null class loader makes Spring use its default loader. A name that cannot be
				// resolved raises IllegalArgumentException.
				Class dtoClass = ClassUtils.resolveClassName(
						this.getDTOClassName(moduleName), null);
				// The class needs an accessible no-argument constructor and must extend
				// AbstractConfigurationDTO, or the cast throws ClassCastException.
				configurationDTO = (AbstractConfigurationDTO) dtoClass
						.newInstance();
			} else {
				configurationDTO = new DefaultConfigurationDTO();
			}
			configurationDTO.setDataInfo(dataInfo);
			// The element's id value must be a Long or null. Any other type fails this cast.
			configurationDTO.setLocalId((Long)EADCommonUtil.retrieveFieldValue("id", dataInfo));
			// Runs after setDataInfo because key builders such as the template one read field
			// values from dto.getDataInfo().
			configurationDTO.setUniqueKey(this.uniqueKeyBuilder.buildUniqueKey(configurationDTO, moduleName));
			configurationDTOs.add(configurationDTO);			
		}
		
	/**
	 * Returns the selection flag of the data object, read from its first
	 * isSelect, getSelect or isSelected method; false if it has none.
	 */
	protected boolean isCheckedData(Object data) {
		// The order of getMethods is unspecified, so with several matching names the one invoked
		// is not fixed. A matching method must take no arguments, and a null return fails on
		// unboxing.
		Method[] methods = data.getClass().getMethods();

		for (Method method : methods) {
			if (method.getName().equals("isSelect")) {
				return (Boolean) ReflectionUtils.invokeMethod(method, data);
			} else if (method.getName().equals("getSelect")) {
				return (Boolean) ReflectionUtils.invokeMethod(method, data);
			}else if(method.getName().equals("isSelected")){
				return (Boolean) ReflectionUtils.invokeMethod(method, data);
			}
		}
		return false;
	}
	
	/**
	 * Retrieve the class name of new instance of configuration DTO<br>
	 * In default impl , the class name keys are stored in "exportDtoClassConfig.properties"</br>
	 * It can be overrode by all sub-classes to emulate other resources or concepts<br> 
	 * 
	 * @param moduleName (Input)
	 * @return the full class name of configuration DTO 
	 */
	protected String getDTOClassName(IModuleName moduleName) {
		// Returns null when the module has no entry, which selects DefaultConfigurationDTO.
		return this.exportDtoClassConfig.getProperty(moduleName.textName());
	}
}
