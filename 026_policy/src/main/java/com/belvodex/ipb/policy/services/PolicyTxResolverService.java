/*
 * Declares one method returning a map from Object keys to String values.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

@Internal
public interface PolicyTxResolverService {

    Map<Object, String> getResolveTxTypeJsf();
}
