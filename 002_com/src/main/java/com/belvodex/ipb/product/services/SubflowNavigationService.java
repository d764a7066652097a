package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.Map;

/*
  Facade for custom SubflowNavigationPlugin objects.
 */
@Internal
public interface SubflowNavigationService {
	/**
	 * Executes the custom behaviour on entering the Subflow if exist configuration set.
	 */
	void executeOnEnterSubflow(RootEntityType rootEntityType, Map<String, Object> parameters);

    /**
     * Executes the custom behaviour on entering the Subflow if exist configuration set.
     * Is an alternative behaviour of {@link SubflowNavigationService#executeOnEnterSubflow(RootEntityType, Map)}
     * which uses RootEntityType.getProductDefinitionCode for PolicyEntity.
     * If no alternativeProductCd passed, will be used the same behaviour as in {@link SubflowNavigationService#executeOnEnterSubflow(RootEntityType, Map)}
     */
    void executeOnEnterSubflow(RootEntityType rootEntityType, Map<String, Object> parameters, Boolean isBeginSubFlow, String alternativeProductCd);

	/**
	 * Executes the custom behaviour on exiting the Subflow if exist configuration set.
	 */	
	void executeOnExitSubflow(RootEntityType rootEntityType, Map<String, Object> parameters);

	
}
