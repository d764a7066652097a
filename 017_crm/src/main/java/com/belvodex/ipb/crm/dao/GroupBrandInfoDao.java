/*
 * Generic DAO access for group brand info entities keyed by Long ids.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.crm.domain.GroupBrandInfo;

@CanInvoke
public interface GroupBrandInfoDao extends GenericDAO<GroupBrandInfo, Long> {
}
