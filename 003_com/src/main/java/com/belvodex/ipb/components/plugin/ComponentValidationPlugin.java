package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

/**
 * Custom validation plugin.
 * 
 * This interface allows product developer to implement custom component validation rules
 * for a component configuration within an entity configuration.
 */
@CanInvoke
@CanExtend
public interface ComponentValidationPlugin extends ComponentPlugin{

	/**
	 * Returns the result of checking one component configuration; the entity configuration that
	 * holds it is passed too, so rules can look at the rest of the entity.
	 */
	public ResultStatus validate(ComponentConfiguration componentconfiguration, EntityConfiguration entityConfiguration);

}
