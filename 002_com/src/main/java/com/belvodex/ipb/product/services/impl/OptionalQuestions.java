/*
 * Moves optional question answers between the data gather context and the runtime instances of
 * components that can store them. initOptionalQuestionsMap loads answers into a fresh map on the
 * context, and setOptionalQuestionsMap writes the context's map back to those components. The
 * second relies on a map already being set, as the first provides. Components are resolved through
 * the repository by each instance's producer name and version.
 */
package com.belvodex.ipb.product.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.OptionalQuestionStorageComponent;
import com.belvodex.ipb.components.services.ComponentRepository;

import java.util.Map;

@Internal
public class OptionalQuestions {
    
    public static void initOptionalQuestionsMap(DataGatherContext dataGatherContext,
            ComponentRepository componentRepository) {
        // Stays empty when no active instance belongs to a storage component, so the context
        // always receives a map.
        OptionalQuestionMap optionalQuestionMap = new OptionalQuestionMap();
        for (Map.Entry<String, ContextPathInfo> entry : dataGatherContext.getPathContext()
                .entrySet()) {
            ComponentInfo runtimeInstance = entry.getValue().getActiveRuntimeInstance();
            if (runtimeInstance != null) {
                Component cmp = componentRepository.getComponent(
                        runtimeInstance.getInstanceMetadata().getProducerComponentName(),
                        runtimeInstance.getInstanceMetadata().getProducerComponentVersion());
                if (cmp instanceof OptionalQuestionStorageComponent) {
                    OptionalQuestionStorageComponent component =
                            (OptionalQuestionStorageComponent) cmp;
                    // Each match replaces the whole map rather than merging, so with several
                    // storage components the last one in the path context's iteration order
                    // supplies the answers; the new map wraps the component's map directly.
                    optionalQuestionMap =
                            new OptionalQuestionMap(component.getOptionalQuestions(runtimeInstance));
                }
            }
        }
        dataGatherContext.setOptionalQuestionMap(optionalQuestionMap);
    }

    public static void setOptionalQuestionsMap(DataGatherContext dataGatherContext,
            ComponentRepository componentRepository) {
        for (Map.Entry<String, ContextPathInfo> entry : dataGatherContext.getPathContext()
                .entrySet()) {
            ComponentInfo runtimeInstance = entry.getValue().getActiveRuntimeInstance();
            if (runtimeInstance != null) {
                Component cmp = componentRepository.getComponent(
                        runtimeInstance.getInstanceMetadata().getProducerComponentName(),
                        runtimeInstance.getInstanceMetadata().getProducerComponentVersion());
                if (cmp instanceof OptionalQuestionStorageComponent) {
                    OptionalQuestionStorageComponent component =
                            (OptionalQuestionStorageComponent) cmp;
                    // The same inner map object is handed to every storage component instance
                    // found.
                    component.setOptionalQuestions(runtimeInstance,
                            dataGatherContext.getOptionalQuestionMap().asMap());
                }
            }
        }
    }
}
