/*
 * Data-access interface for Object entities keyed by Long that adds a lookup of a component
 * instance by reference and component code.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.components.domain.ComponentInfo;

@Internal
public interface ComponentXmlSerializationServiceHelper extends GenericDAO<Object, Long> {
	
	ComponentInfo getComponentByRefNumber(String ref, String componentCode);
}
