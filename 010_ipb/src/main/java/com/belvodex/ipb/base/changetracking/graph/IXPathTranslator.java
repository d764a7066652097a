package com.belvodex.ipb.base.changetracking.graph;

import com.belvodex.ipb.aspects.changetracking.XPath;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * A translator between passed domain model structure and actual domain model structure.
 *
 */
@CanInvoke
public interface IXPathTranslator {
	
	/**
	 * Returns bindingXPath to be appended to each xpath depending on context (which is used for issue).
	 * 
	 * @param rootEntity an root entity for which issue is being generated
	 * @param entity an entity to which xpath is related
	 * @param entityTargetName name in the target entity (this is a property name). 
	 * 			Need to be replaced by path getter which is equal to 'bindingXPath'
	 */
	public String translate(Object rootEntity, XPath localXPath, Object entity, 
			String entityTargetName);

}
