package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Applicability is processed in two steps. processComponentApplicabilityRules fills the applicable
 * map, and removeUnapplicableInstances relies on it, so call them in that order on the same info.
 * The ComponentInfo overloads are deprecated in favour of the IEntityInfo ones.
 */
@CanInvoke
public interface ApplicabilityRuleFacade {

    /**
     * It's responsible of populating applicableMap for collections and root instances; 
     * also added ApplicabilityDAO domain object will be populated.
     * 
     * @deprecated replaced by {@link #processComponentApplicabilityRules(IEntityInfo)}
     */
    @Deprecated
    public void processComponentApplicabilityRules(ComponentInfo componentInfo);

    /**
     * It's responsible of removal unapplicable instances (ones which are false in info.applicableMap (which of course
     * is corresponding to ApplicabilityDAO domain object. Also it's populating info.applicableMap
     * (which is corresponding to ApplicabilityDAO domain object) so it should be called after
     * processComponentApplicabilityRules.
     * 
     * @deprecated replaced by {@link #removeUnapplicableInstances(IEntityInfo)}
     */
    @Deprecated
    public void removeUnapplicableInstances(ComponentInfo componentInfo);
    
    /**
     * It's responsible of populating applicableMap for collections and root instances; 
     * also added ApplicabilityDAO domain object will be populated from it.
     */
    public void processComponentApplicabilityRules(IEntityInfo entityInfo);

    /**
     * It's responsible of removal unapplicable instances(ones which are false in info.applicableMap (which of course
     * is corresponding to ApplicabilityDAO domain object. Also it's populating info.applicableMap
     * (which is corresponding to ApplicabilityDAO domain object) so it should be called after
     * processComponentApplicabilityRules.
     */
    public void removeUnapplicableInstances(IEntityInfo entityInfo);
}
