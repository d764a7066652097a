/*
 * Supplies event and action descriptors keyed by name, either for a whole entity or narrowed to
 * one business rule.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ActionDescriptor;
import com.belvodex.ipb.components.domain.EventDescriptor;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.Map;

@Internal
public interface DescriptorProvider {

	public Map<String, EventDescriptor> getEventDescriptors(EntityConfiguration entity);

	public Map<String, EventDescriptor> getEventDescriptors(BusinessRule rule, EntityConfiguration entity);

	/**
	 * Takes a descriptor map the caller has already built in place of the entity configuration.
	 */
	public Map<String, EventDescriptor> getEventDescriptors(BusinessRule rule, Map<String, EventDescriptor> ruleDescriptors);

	/**
	 * A separate rule-scoped event lookup that also takes the entity configuration.
	 */
	public Map<String, EventDescriptor> getPermissiveEventDescriptors(BusinessRule rule, EntityConfiguration entity);

	public Map<String, ActionDescriptor> getActionDescriptors(EntityConfiguration e);

}
