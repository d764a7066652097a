/*
 * Reads and updates the CRM configuration object; reading is declared never to return null, and
 * update takes a non-null object and returns a configuration object.
 */
package com.belvodex.ipb.crm.configuration;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface CrmConfigurationService {

    @Nonnull
    CrmConfigurationObject getConfiguration();

    CrmConfigurationObject update(@Nonnull CrmConfigurationObject updatedObj);
}
