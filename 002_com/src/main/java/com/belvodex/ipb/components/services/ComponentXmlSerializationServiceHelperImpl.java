package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.List;
/**
 * Finds stored component instances for the XML import: the reference number of an instance is its
 * instance name.
 */
@Internal
public class ComponentXmlSerializationServiceHelperImpl extends GenericJPADAO<Object, Long> implements ComponentXmlSerializationServiceHelper {

	public ComponentXmlSerializationServiceHelperImpl() {
		super(Object.class);
	}

	/**
	 * The instance of the entity class (canonical name) with the instance name; null when none.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ComponentInfo getComponentByRefNumber(String ref, String componentCode) {
		List<ComponentInfo> found = getEntityManager()
				.createQuery("select c from " + componentCode + " c where c.instanceMetadata.instanceName = :ref")
				.setParameter("ref", ref).getResultList();
		return found.isEmpty() ? null : found.get(0);
	}
}
