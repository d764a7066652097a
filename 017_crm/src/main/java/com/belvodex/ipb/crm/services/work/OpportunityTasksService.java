/*
 * Declares two actions that each take an Opportunity, one creating an inactivation notice and the
 * other a status change notice.
 */
package com.belvodex.ipb.crm.services.work;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;

@CanExtend
@CanInvoke
public interface OpportunityTasksService {
    void createInactivationNotice(Opportunity opportunity);

    void createStatusChangeNotice(Opportunity opportunity);
}
