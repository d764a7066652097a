/*
 * Keeps an entity configuration consistent when components change. It receives component
 * connection events and offers an update for a renamed reference, removal of components from all
 * tabs, and removal of an attribute.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentConnectionListener;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.Collection;

@Internal
public interface ConsolidationManager extends ComponentConnectionListener{

	/**
	 * Takes both the old and the new name, so references to the old name can be found in the
	 * entity.
	 */
	void updateComponentReferenceName(final String oldName, final String newName,
		final EntityConfiguration entityConfiguration);

	void removeComponentsFromAllTabs(final Collection<? extends ComponentConfiguration> components,
		final EntityConfiguration entity);

	void removeAttribute(final AttributeConfiguration attribute, final ComponentConfiguration componentCfg, final EntityConfiguration entityCfg);

}
