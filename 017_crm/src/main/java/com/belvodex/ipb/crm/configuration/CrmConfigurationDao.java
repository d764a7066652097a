/*
 * Data access for the CRM configuration record, adding one lookup that returns the configuration
 * object to the generic Long-keyed operations.
 */
package com.belvodex.ipb.crm.configuration;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;

@CanInvoke
@CanExtend
public interface CrmConfigurationDao extends GenericDAO<CrmConfigurationObject, Long> {

    public CrmConfigurationObject getConfigurationObject();
}
