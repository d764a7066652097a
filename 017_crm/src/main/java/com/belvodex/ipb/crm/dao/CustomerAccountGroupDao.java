/*
 * Persistence access for customer account groups keyed by Long ids, adding nothing to the generic
 * DAO operations.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.CustomerAccountGroup;

@CanExtend
@CanInvoke
public interface CustomerAccountGroupDao extends GenericDAO<CustomerAccountGroup, Long> {
}
