/*
 * Declares a lookup of entities by unique key plus extra filter text, returning the matches as a
 * list.
 */
package com.belvodex.ipb.ead.common.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IUniqueKey;

import java.util.List;

@Internal
public interface UniqueKeyQueryDAO {

    public <T> List<T> findByUniqueKey(IUniqueKey key, String additionalFilter);

}
