/*
 * Contract for value spaces over dimensions: subtraction, emptiness, overlap testing and listing
 * the dimension keys.
 */
package com.belvodex.ipb.policy.group.services.validation.billinggroup.algorithm;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Set;

@CanInvoke
public interface Space {
	
	Space subtract(Space space);
	
	Set<Object> getDimensions();
	
	boolean isEmpty();
	
	boolean intersects(Space space);
}
