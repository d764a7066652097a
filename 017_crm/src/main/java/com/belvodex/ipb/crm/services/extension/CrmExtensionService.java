package com.belvodex.ipb.crm.services.extension;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.CrmEntityExtension;

/**
 * Exposes separate extensions for individual and business customers.
 */
@CanExtend
@CanInvoke
public interface CrmExtensionService {
    CrmEntityExtension getIndividualExtension();
    CrmEntityExtension getBusinessExtension();
}
