package com.belvodex.ipb.base.changetracking.graph;

import com.belvodex.ipb.aspects.changetracking.XPath;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Filter (which is used by IWalker).
 *
 */
@CanInvoke
public interface IFilter {

	/** 
	 * Method which indicates if provided entity should be accepted
	 * @param attribute is a property in the parent entity which is currently accepted 
	 * @param xPath refers to the parent entity property
	 * 
	 * @return true if provided entity should be traversed
	 */
    boolean accept(Object entity, Object attribute, XPath xPath);

}
