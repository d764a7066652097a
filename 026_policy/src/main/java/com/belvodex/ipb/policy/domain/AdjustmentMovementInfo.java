package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
@CanExtend
/**
 * Accumulates all logic about a premium movement when changing the fee
 */
@CanInvoke
public class AdjustmentMovementInfo extends BaseEntity implements Observable {
	
	/**
	 * Keep this value unchanged so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 7480501799822334291L;
	
	/**
	 * Stored as the constant name, so renaming a FeeType constant breaks existing rows; reordering
	 * constants is harmless.
	 */
	@Enumerated(EnumType.STRING)
	private FeeType feeType;

	/**
	 * Initializes a new empty instance with {@code null} property values.
	 */
	public AdjustmentMovementInfo() {
	}
	
	/**
	 * Initializes a new instance with the specified property values.
	 */
	public AdjustmentMovementInfo(FeeType feeType) {
		// No check is done here, so the fee type may be null.
		this.feeType = feeType;
	}

	/**
	 * Gets the type of the adjusted fee for which a premium movement is detailed.
	 * 
	 * @return Type of the adjusted fee for which a premium movement is detailed.
	*/	
	public FeeType getFeeType() {
		return feeType;
	}

	/**
	 * Sets the type of the adjusted fee for which a premium movement is detailed.
	 * 
	 * @param feeType Type of the adjusted fee for which a premium movement is detailed.
	 */
	public void setFeeType(FeeType feeType) {
		this.feeType = feeType;
	}
	
}
