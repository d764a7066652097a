/*
 * Declares PolicyBORTransferLog lookups by policy id or by policy number, each returning a list.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.PolicyBORTransferLog;

import java.util.List;

@Internal
public interface PolicyBORTransferLogDao extends GenericDAO<PolicyBORTransferLog, Long> {
    List<PolicyBORTransferLog> findByPolicyId(Long id);

    List<PolicyBORTransferLog> findByPolicyNumber(String policyNumber);
}
