/*
 * Runs one kind of selector, fixed by the type parameter, against an entity configuration and
 * returns a list of component configurations, reporting failures as ProcessingException.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.template.selector.Selector;

import java.util.List;

@CanInvoke
public interface SelectorExecutor<T extends Selector> {

    public List<ComponentConfiguration> process(T selector, EntityConfiguration entity)
            throws ProcessingException;

}
