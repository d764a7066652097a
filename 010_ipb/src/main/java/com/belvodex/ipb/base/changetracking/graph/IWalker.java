package com.belvodex.ipb.base.changetracking.graph;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;
import java.util.Map;

/**
 * A graph walker. Can be used to map the structure of the POJO graph out.
 *
 */
@CanInvoke
public interface IWalker {
	
	/**
     * Initiates a walker with specified root object.
     *
	 * @param rootEntity an object which represents root entity.
     * @return a polymorphic data structure, according to the graph
	 */
	Map traverse(Object rootEntity) throws WalkerException;
	
	/**
	 * Runs the given visitor on each reached node. Per IVisitor, the traversal stops once the
	 * visitor returns true.
	 */
	Map traverse(Object rootEntity, IVisitor instance) throws WalkerException;

	/**
	 * Visitor overload that also takes a raw list. Failures still surface as the checked
	 * WalkerException.
	 */
	Map traverse(Object rootEntity, IVisitor instance, List l) throws WalkerException;

	/**
	 * Configures the walker to discard all nodes which match provided filter.
	 *
	 * @param filter a filter to apply.
	 */
    void addFilter(IFilter filter);
    
    /**
     * Sets xpath translator for mapping between generated hierarchy's xpaths and original domain model's xpaths.
     *
     * @param xPathHelper helper to map between xpaths.
     */
	void setXPathTranslator(IXPathTranslator xPathHelper);

}
