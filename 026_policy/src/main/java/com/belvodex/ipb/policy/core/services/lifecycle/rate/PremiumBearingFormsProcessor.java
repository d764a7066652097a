package com.belvodex.ipb.policy.core.services.lifecycle.rate;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.policy.domain.PolicyEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.util.Assert;

/**
 * Interface used to process premium bearing forms.
 */
@CanInvoke
@CanExtend
public interface PremiumBearingFormsProcessor {
    /**
     * Do all necessary actions associated with the coverages of the premium bearing forms. This method must be called
     * before the policy rating. It can add/delete/update coverages of premium bearing forms.
     *
     * @param policy policy entity.
     */
    void syncFormCoveragesBeforeRating(PolicyEntity policy);

    /**
     * Do all necessary actions associated with the coverages of the premium bearing forms, if requested or if it's safe to do.
     * This method must be called before the policy rating. It can add/delete/update coverages of premium bearing forms.
     *
     * @param policy policy entity.
     * @param inRuleValidation indicates who called this method. If {@code true} then it was called in rule validation,
     *        in which case premium bearing forms coverages are only updated when it doesn't produce any side-effects
     *        (e.g. resulting in forms and coverages unselection).
     */
    void syncFormCoveragesBeforeRating(PolicyEntity policy, boolean inRuleValidation);

    /**
     * Bundles the inputs needed to build a DataGatherContext for one policy. All three fields are
     * fixed at construction.
     */
    @CanInvoke
    @CanExtend
    static class Context {
        private final Map<String, LinkedHashMap<String, ComponentInfo>> allInstances;
        private final EntityConfiguration entityConfiguration;
        private final PolicyEntity policy;

        public Context(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, EntityConfiguration entityConfiguration, PolicyEntity policy) {
            // allInstances must be non-null and hold at least one entry, and the other two
            // arguments must be non-null. Otherwise an IllegalArgumentException is thrown here,
            // before any field is set.
            Assert.notNull(allInstances);
            Assert.notEmpty(allInstances);
            Assert.notNull(entityConfiguration);
            Assert.notNull(policy);
            this.allInstances = allInstances;
            this.entityConfiguration = entityConfiguration;
            this.policy = policy;
        }

        /**
         * Creates new instance of DataGatherContext for current policy.
         *
         * @return a new instance of DataGatherContext.
         */
        public DataGatherContext createDataGatherContext() {
            // A new DataGatherContext is built on every call rather than cached.
            DataGatherContext context = new DataGatherContext();
            // The policy's own component instance name becomes the root reference, so the policy's
            // instance metadata must be present when this is called.
            context.setRootComponentRefName(policy.getInstanceMetadata().getComponentInstanceName());
            context.setComponentAllInstances(allInstances);
            context.setEntityConfig(entityConfiguration);
            context.setEntityConfigurationInfo(new EntityConfigurationInfo(policy));
            context.setCurrencyCd(policy.getCurrencyCd());
            return context;
        }

        /**
         * Returns the same map that was passed to the constructor, so changes made through it are
         * visible to every later createDataGatherContext call.
         */
        public Map<String, LinkedHashMap<String, ComponentInfo>> getAllInstances() {
            return allInstances;
        }

        public EntityConfiguration getEntityConfiguration() {
            return entityConfiguration;
        }

        public PolicyEntity getPolicy() {
            return policy;
        }
    }
}
