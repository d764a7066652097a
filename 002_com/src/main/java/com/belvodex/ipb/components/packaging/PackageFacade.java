package com.belvodex.ipb.components.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.engine.DecisionEvaluationResult;

import java.util.Map;

/**
 * Evaluates one package decision table by code, for an entity and the containing component
 * instance, with extra context parameters.
 */
@CanInvoke
public interface PackageFacade {

    /**
     * Invocation of table.
     *
     * @param tableCd               - package table code.
     * @param entityInfo            - current entity.
     * @param containingCmp         - containing component instance.
     * @param extraParamsInContext  - information about parameters that can be passed to the package rule.
     * @return decision evaluation result.
     */
    DecisionEvaluationResult evalTable(String tableCd, IEntityInfo entityInfo, ComponentInfo containingCmp, Map<String, Object> extraParamsInContext);
}
