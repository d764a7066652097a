package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.plugin.ProductPluggable;

/**
 * This interface is used for defining product life cycle aspect, triggered during product change.
 * 
 * Particularly this interface defines validation capability against other template*/
@Deprecated
@CanExtend
@CanInvoke
public interface ProductLifeCyclePlugin extends ProductPluggable {
	/**
	 * This method is intended for defining whether validation against template for specific product should be carried out.
	 * 
	 * @return true if specific product need validation against template
	 */
	Boolean validateProductBeforeSave();

	/** This method defines validation project id that will be used for validation against template */
	String getProductValidationProjectId();

	/** Returns name of rule set which will be used for product validation against template */

	String getProductValidationRuleSet();
}
