/*
 * Generic store of named storage entities, keyed in a map, with an init step run after filling.
 */
package com.belvodex.docgen.api.storage;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanInvoke
@CanExtend
public interface Registry<T extends StorageEntity> {

	Map<String, T> getStorageEntities();

	void init();
}
