/*
 * Abstract base for entities that each store one code string, valueCd. Subclasses only add
 * constructors, and toString returns the code itself.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@CanExtend
@CanInvoke
public abstract class ShortRateValueSelection extends BaseEntity {

	private static final long serialVersionUID = 2404827930195475680L;

	/**
	 * The mapping marks the column NOT NULL, so every saved row needs a code, yet neither
	 * constructor nor setter rejects null.
	 */
	@Column(nullable = false)
	public String valueCd;

	public ShortRateValueSelection() {
	}

	public ShortRateValueSelection(String valueCd) {
		this.valueCd = valueCd;
	}

	public String getValueCd() {
		return valueCd;
	}

	public void setValueCd(String valueCd) {
		this.valueCd = valueCd;
	}

	/**
	 * Yields null when no code has been set.
	 */
	@Override
	public String toString() {
		return valueCd;
	}
}
