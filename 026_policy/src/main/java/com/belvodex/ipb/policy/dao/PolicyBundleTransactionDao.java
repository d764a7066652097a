/*
 * Binds GenericDAO to PolicyBundleTransaction with Long keys and declares no methods of its own.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.PolicyBundleTransaction;

@Internal
@SuppressWarnings("unchecked")
public interface PolicyBundleTransactionDao extends GenericDAO<PolicyBundleTransaction, Long> {

}
