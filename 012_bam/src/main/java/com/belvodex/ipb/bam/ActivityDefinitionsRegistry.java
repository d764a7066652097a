/*
 * Declares lookup and registration of activity definitions. A lookup by key name can match several
 * definitions and so yields a set, while a lookup by name yields one.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.ActivityDefinition;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Set;

@CanInvoke
@CanExtend
public interface ActivityDefinitionsRegistry {

    Set<ActivityDefinition> getByKey(String keyName);

    ActivityDefinition getByName(String name);

    void addActivityDefinition(ActivityDefinition activityDef);

    void removeActivityDefinition(ActivityDefinition activityDef);
}
