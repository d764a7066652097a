/*
 * Declares deprecated persistence operations for ConcreteUserComponent records, each addressed by
 * a name plus a double version.
 */
package com.belvodex.ipb.product.designtime.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponent;

import java.util.List;

@Deprecated
@Internal
public interface ConcreteUserComponentDao {
	
	ConcreteUserComponent save(ConcreteUserComponent userComponent);
	
	/**
	 * Looks up by the name and version pair; the second remove overload takes this same key
	 * instead of an instance.
	 */
	ConcreteUserComponent load(String name, double version);
	
	List<ConcreteUserComponent> loadAll();
	
	List<ConcreteUserComponent> loadAllUnused();
	
	void remove(ConcreteUserComponent component);

	void remove(String name, double version);
	
}
