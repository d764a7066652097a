package com.belvodex.ipb.base.changetracking.service;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * This service is used to detect
 * <ul>
 * <li>whether entity's rating factors are changed</li>
 * <li>whether entity's underwriting factors are changed</li>
 * <li>if there has been a change in rating / underwriting factors which impacts Quote / Endorsement Quote status
 * </ul>
 * 
 */
@CanInvoke
public interface ChangeProcessingService {

	/**
	 * Method indicates whether one of the rating factor has changed.
	 */
	public boolean ratingFactorChanged(Object entity, String ratingFactorId);

	/**
	 * Method indicates whether one of the underwriting factor changed. 
	 */
	public boolean underwritingFactorChanged(Object entity, String ratingFactorId);

    /**
     * Deprecated. Unlike the factor checks, it takes only the entity and no factor id.
     */
    @Deprecated
    public boolean changeStatusDependingOnChanges(Object entity);
    
}
