package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Properties;

/**
 * Provides IPB context.
 * <p>
 * 
 * This context is used to get proper jsf view found in case of multiple results
 * found.
 * <p>
 * 
 * Context values are: deployment and product code.
 * <p>
 * 
 * To redeclare context, {@code META-INF/ipbcontext.properties} file shall be
 * placed into the {@code .jar} file or into a folder above the resource.
 * 
 */
@CanInvoke
public interface IpbContextProvider {

	/**
	 * @return {@link Properties} object with is used for context resolution
	 *         strategy. Property keys: CONTEXT_DEPLOYMENT, CONTEXT_PRODUCT_CODE
	 */
	public Properties getContext();

}
