package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.policy.dto.SchemeContainer;

/**
 * An object that belongs to a scheme: it holds the scheme container.
 */
public interface SchemeAware {

    SchemeContainer getSchemeContainer();
}
