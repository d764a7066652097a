/*
 * Pairs a start state code with an action code, an ActionEntityType and an EntityTxType. It also
 * carries a rating-factor flag and an order number.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ActionStateTransition extends Identifiable {

	String getStartStateCd();
	
	void setStartStateCd(String startStateCd);

	String getActionCd();
	
	void setActionCd(String actionCd);
	
	ActionEntityType getActionEntityType();

	void setActionEntityType(ActionEntityType actionEntityType);

	EntityTxType getEntityTransactionType();

	void setEntityTransactionType(EntityTxType entityTransactionType);
	
	boolean getRatingFactorFieldsDisabled();
	
	void setRatingFactorFieldsDisabled(boolean ratingFactorFieldsDisabled);
	
	/**
	 * Boxed Integer, so the order number can be null, unlike the primitive orderNr on
	 * AttributeConfiguration.
	 */
	Integer getOrderNr();
	
	void setOrderNr(Integer orderNr);

}
