/*
 * The two deployment states a product can have.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Represents deployment status.
 */
@CanInvoke
public enum ProductDeploymentStatus {
	
	deployed, 
	undeployed
}
