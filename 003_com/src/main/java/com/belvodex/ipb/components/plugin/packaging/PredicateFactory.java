/*
 * Supplies the Guava predicates that are applied to packaged component and attribute descriptions,
 * with one factory method for each description type.
 */
package com.belvodex.ipb.components.plugin.packaging;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.plugin.packaging.dto.Attribute;
import com.belvodex.ipb.components.plugin.packaging.dto.Component;
import com.google.common.base.Predicate;

@CanExtend
@CanInvoke
public interface PredicateFactory {

	public Predicate<Component> createComponentPredicate();
	
	public Predicate<Attribute> createAttributePredicate();

}
