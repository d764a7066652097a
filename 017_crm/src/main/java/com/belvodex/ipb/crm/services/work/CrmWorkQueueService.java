/*
 * Declares queue lookups: the common queues filtered for one user profile, returned as
 * QueueInfoDTO entries, and a display string for a queue name.
 */
package com.belvodex.ipb.crm.services.work;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.crm.dto.QueueInfoDTO;

import java.util.List;

@CanInvoke
@CanExtend
public interface CrmWorkQueueService {

    List<QueueInfoDTO> getFilteredCommonQueues(UserProfile currentUser);

    String getQueueDisplayValue(String queueName);
}
