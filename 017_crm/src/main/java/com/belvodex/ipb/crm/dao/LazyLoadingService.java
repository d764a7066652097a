/*
 * Declares one generic operation that takes a BaseEntity subtype and a Guava Function over that
 * same type, and returns that type.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.google.common.base.Function;

@CanInvoke
public interface LazyLoadingService {

    <T extends BaseEntity> T loadLazyFields(T entity, Function<T, T> clueFunction);

}
