/*
 * The two product engines, IPB and ACORD, as plain constants.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Represents product engines.
 */
@CanInvoke
public enum ProductEngine {
	
	IPB, 
	ACORD
}
