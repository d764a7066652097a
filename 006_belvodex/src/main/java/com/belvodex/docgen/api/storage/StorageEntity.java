/*
 * Contract for registry entries that carry a name which can be set.
 */
package com.belvodex.docgen.api.storage;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface StorageEntity {
	String getName();

	void setName(String name);
}
