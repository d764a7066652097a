package com.belvodex.ipb.base.changetracking.graph;

import com.belvodex.ipb.aspects.changetracking.XPath;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * A visitor which is used in {@link IWalker} (and provides an algorithm to traverse provide entity).
 *
 */
@CanInvoke
public interface IVisitor {
	
	/**
	 * @param entity to traverse with this visitor.
	 * @param xPath where entity is present
	 * @return true if traversal should be stopped (otherwise if something is returned, traversal continues) 
	 */
    boolean visit(Object entity, XPath xPath, Map markings);

}
