/*
 * Fixed set of component categories; ConcreteUserComponent stores one of them as its type.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ComponentType {
	General, 
	InsuredParty, 
	AdditionalInfo, 
	RiskItem, 
	Coverage, 
	AdditionalInterest, 
	Premium, 
	Loss, 
	Form, 
	Person, 
	RiskItemSpecific,
	Action, 
	Other
}
