package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.Map;

/**
 * Service evaluating component template expressions.
 */
@Internal
public interface ComponentTemplating {

	/**
	 * Evaluate expression according component context.
	 * 
	 * @param expression
	 * @param cfg
	 * @param contextComponentInfo
	 * @param rootEntityInfo
	 * @param instances
	 * @return
	 */
	public Object eval(String expression, ComponentConfiguration cfg, Object contextComponentInfo, 
												EntityConfiguration rootEntityInfo, Map<String, Map<String, ComponentInfo>> instances);

	/**
	 * Evaluate expression according component context.
	 * 
	 * @param expression
	 * @param cfg
	 * @param contextComponentInfo
	 * @param rootEntityInfo
	 * @return
	 */
	public Object eval(String expression, ComponentConfiguration cfg, Object contextComponentInfo, 
													EntityConfiguration rootEntityInfo);

	/**
	 * Evaluate banner expression according context root object.
	 * 
	 * @param expression
	 * @param context
	 * @param config
	 * @return
	 */
	public Object evalBannerExpression(String expression, Object context, EntityConfiguration config);

}
