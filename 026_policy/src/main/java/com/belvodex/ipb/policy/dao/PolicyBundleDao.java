/*
 * A generic DAO for any PolicyBundle subtype BUNDLE with Long keys. It adds a save-or-update whose
 * result is typed as BUNDLE, so callers keep their concrete bundle type.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.PolicyBundle;

@Internal
@SuppressWarnings("unchecked")
public interface PolicyBundleDao<BUNDLE extends PolicyBundle> extends GenericDAO<BUNDLE, Long> {

    /** Save if new or merge if attached. */
    BUNDLE saveOrUpdate(BUNDLE policyBundle);
}
