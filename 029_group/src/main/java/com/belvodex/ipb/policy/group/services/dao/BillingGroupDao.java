package com.belvodex.ipb.policy.group.services.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.group.domain.BillingDetail;

/**
 * Dao for {@link BillingDetail}s.
 */
@Internal
public interface BillingGroupDao extends GenericDAO<BillingDetail, Long> {
}
