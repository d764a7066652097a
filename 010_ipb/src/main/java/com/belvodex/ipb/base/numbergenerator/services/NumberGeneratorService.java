/*
 * Returns the next Long id for a given entity class name.
 */
package com.belvodex.ipb.base.numbergenerator.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface NumberGeneratorService {

    Long getNextId(String entityClass);

}
