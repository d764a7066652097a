package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Enumerator for BOR Transfer statuses. Holds statuses :
 * 
 * INITIATED
 * PENDING_APPROVAL     
 * APPROVED
 * NOT_APPROVED
 * PREPARING_FOR_SUBMIT
 * SUBMITTED
 * PROCESSING
 * COMPLETED
 * COMPLETED_EXCEPTION
 * CANCELLED
 * ERROR
 */
@CanInvoke
public enum BORTransferStatus {
	
	/**
	 * Declaration order fixes ordinal() and compareTo(), so inserting or reordering constants
	 * changes every ordinal-based comparison.
	 */
	INITIATED,           
	PENDING_APPROVAL,     
	APPROVED,            
	NOT_APPROVED,         
	PREPARING_FOR_SUBMIT,
	SUBMITTED,           
	PROCESSING,           
	COMPLETED,            
	COMPLETED_EXCEPTION,   
	CANCELLED,       
	ERROR            
	
}
