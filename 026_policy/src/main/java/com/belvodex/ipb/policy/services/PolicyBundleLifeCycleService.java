/*
 * Declares the stages of a bundle's life, generic over the bundle type: create from a product
 * code, propose and save through a context, then bind, issue, expire or remove.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyBundle;
import com.belvodex.ipb.policy.domain.PolicyBundleContext;

@Internal
public interface PolicyBundleLifeCycleService<BUNDLE extends PolicyBundle> {

    BUNDLE create(String productCd);

    /**
     * Propose and save take and return the context wrapper, while the later stages work on the
     * bundle itself.
     */
    PolicyBundleContext<BUNDLE> propose(PolicyBundleContext<BUNDLE> bundleContext);

    PolicyBundleContext<BUNDLE>  save(PolicyBundleContext<BUNDLE> bundleContext);

    BUNDLE bind(BUNDLE bundleContext);

    BUNDLE issue(BUNDLE bundleContext);

    BUNDLE expire(BUNDLE bundleContext);

    BUNDLE remove(BUNDLE bundleContext);
}
