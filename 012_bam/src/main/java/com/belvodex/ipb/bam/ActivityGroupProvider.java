/*
 * Read-only access to activity groups: one group by name, all group names, or all groups.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.ActivityGroup;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;
import java.util.Set;

@CanInvoke
public interface ActivityGroupProvider {

    ActivityGroup getByName(String groupName);

    Set<String> getGroupNames();

    Collection<ActivityGroup> getGroups();

}
