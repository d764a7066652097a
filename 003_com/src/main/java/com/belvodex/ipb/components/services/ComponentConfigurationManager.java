/*
 * Declares design-time operations on component configurations: validating a collection within its
 * entity, sorting a list, renaming a component reference, checking whether an event was fired, and
 * checking default value constraints.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.Collection;
import java.util.List;

@Internal
public interface ComponentConfigurationManager {

	ResultStatus validateComponentConfigurations(final Collection<? extends ComponentConfiguration> components, EntityConfiguration entity);

	/**
	 * Nothing is returned, so any reordering must happen in the caller's list, which therefore has
	 * to be modifiable.
	 */
	void sortComponentConfigurations(List<ComponentConfiguration> components);

	void renameComponentReference(final EntityConfiguration entityConfiguration,
		final ComponentConfiguration c, final String newReference);

	boolean isNamedComponentValidationEventFired(final ComponentConfiguration componentVisibility);

	/**
	 * Adds its findings to the ResultStatus passed in rather than returning a status.
	 */
	void validateDefaultValueConstraints(final ComponentConfiguration component, final ResultStatus resultStatus);

}
