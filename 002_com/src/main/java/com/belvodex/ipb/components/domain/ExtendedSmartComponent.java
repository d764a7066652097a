/*
 * Extends the base component instantiation so that, after the superclass builds a ComponentInfo
 * from a configuration, each configured extension path on it is filled with a new object. Paths
 * are visited in ExtensionPathComparator order. A path whose current value is null gets an
 * instance of the configured class, or of the property's own declared type when no class name is
 * given. Paths that already hold a value are left unchanged, and a failure on one path is logged
 * without stopping the rest.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.SmartComponent;
import com.belvodex.ipb.components.util.ExtensionPathComparator;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.ClassUtils;
import org.springframework.util.CollectionUtils;

@CanExtend
@CanInvoke
public class ExtendedSmartComponent extends SmartComponent implements ExtendedComponent {

	private static final long serialVersionUID = -5509504650131697830L;
	
	/**
	 * Shared by all instances; it sets the order in which extension paths are processed in
	 * instantiateExtensions.
	 */
	private static final Comparator<String> EXTENSION_PATH_COMPARATOR = new ExtensionPathComparator();
	
	/**
	 * Exposed only through getExtensionMap and its setter; instantiation here reads the
	 * configuration's extension map instead.
	 */
	private Map<String, Class<?>> extensionMap;

	public ExtendedSmartComponent() {
		super();
	}

	public ExtendedSmartComponent(Class<?> classToInstantiate) {
		super(classToInstantiate);
	}
	
	@Override
	public ComponentInfo instantiate(ComponentConfiguration componentConfiguration) {
		ComponentInfo componentInfo = super.instantiate(componentConfiguration);
		
		// Runs after the superclass call, so the paths are resolved against the info that call has
		// already built.
		instantiateExtensions(componentInfo, componentConfiguration.getExtensionConfiguration());
		
		return componentInfo;
	}

	@Override
	public void instantiateExtensions(ComponentInfo componentInfo,
			Map<String, ExtensionConfiguration> extensionConfiguration) {

		if (CollectionUtils.isEmpty(extensionConfiguration)) {
			// no extensions to instantiate
			return;
		}

		// Copying into a TreeMap reorders the entries by the comparator, whatever the caller's map
		// order; keys the comparator ranks as equal collapse into one entry.
		SortedMap<String, ExtensionConfiguration> sortedExtensionMap = new TreeMap<String, ExtensionConfiguration>(EXTENSION_PATH_COMPARATOR);
		sortedExtensionMap.putAll(extensionConfiguration);
		
		for (Map.Entry<String, ExtensionConfiguration> extensionEntry : sortedExtensionMap.entrySet()) {
			
			try {
				// Keys are bean property paths read with commons-beanutils, so a nested path such
				// as a.b is walked through getters; a null or missing step throws and ends in the
				// catch below.
				Object property = PropertyUtils.getProperty(componentInfo, extensionEntry.getKey());
				if (property == null) {
					// not exists yet - try instantiate from extension
					ExtensionConfiguration extensionConfig = extensionEntry.getValue();
					
					Class<?> extensionClass = null;
					// A blank class name (null, empty or whitespace) falls back to the property's
					// declared type, which must then be concrete with a usable no-argument
					// constructor for instantiateClass to succeed.
					if (StringUtils.isBlank(extensionConfig.getClassName())) {
						// extensionClass is not set - use the one from original property
						extensionClass = PropertyUtils.getPropertyType(componentInfo, extensionEntry.getKey());
					} else {
						// use extensionClass
						extensionClass = ClassUtils.forName(extensionConfig.getClassName(), null);
					}
					
					// do instantiate
					Object extension = BeanUtils.instantiateClass(extensionClass);
					
					PropertyUtils.setProperty(componentInfo, extensionEntry.getKey(), extension);
				}
				
			} catch (Exception e) {
				// Catching here keeps one bad path from aborting the loop, so the remaining
				// entries are still processed.
				LOG.error("Could not instantiate extension for: {}={}", new Object[]{extensionEntry.getKey(), extensionEntry.getValue().getClassName(), e});
			}
		}
	}

	@Override
	public Map<String, Class<?>> getExtensionMap() {
		return extensionMap;
	}

	public void setExtensionMap(Map<String, Class<?>> extensionMap) {
		this.extensionMap = extensionMap;
	}

}
