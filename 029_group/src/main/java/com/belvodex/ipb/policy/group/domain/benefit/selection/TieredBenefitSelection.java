/*
 * Persisted benefit selection that holds three separate amount selections, one for each of the
 * member, spouse and child tiers; each is a one-to-one row, loaded eagerly together with the
 * parent and saved or deleted with it.
 */
package com.belvodex.ipb.policy.group.domain.benefit.selection;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import lombok.Getter;
import lombok.Setter;

/*
* A subclass of BenefitSelection entity containing 3 different amount selections based on dependent relations (Member, Spouse, Child)
 */
@Entity
@CanInvoke
@CanExtend
public class TieredBenefitSelection extends BenefitSelection {
	private static final long serialVersionUID = -691103639907764636L;
	/**
	 * These public constants name the foreign-key columns; the JoinColumn annotations below use
	 * them, so changing one renames the mapped column.
	 */
	public static final String FK_NAME_MEMBER = "memberBenefitSelection_id";
	public static final String FK_NAME_SPOUSE = "spouseBenefitSelection_id";
	public static final String FK_NAME_CHILD = "childBenefitSelection_id";
	/**
	 * With orphanRemoval, nulling or replacing this field deletes the old AmountSelection row when
	 * the session flushes.
	 */
	@NotNavigable
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME_MEMBER)
	@Setter
	@Getter
	private AmountSelection memberBenefitSelection;
	/**
	 * Spouse tier uses the same cascade and orphan rules as the member tier.
	 */
	@Setter
	@NotNavigable
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME_SPOUSE)
	@Getter
	private AmountSelection spouseBenefitSelection;
	/**
	 * The child tier is one AmountSelection, not a collection.
	 */
	@NotNavigable
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME_CHILD)
	@Setter
	@Getter
	private AmountSelection childBenefitSelection;
}
