package com.belvodex.ipb.base.product;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.reflect.Method;

/**
 * This interface is for finding information about current product context
 *
 */
@CanInvoke
public interface ProductResolver {

    /**
     * Param method - method where cache annotation are annotated
     * param parameter values
     * return product code for the data
     */
    String getCurrentProductCd(Method method, Object[] params);
}
