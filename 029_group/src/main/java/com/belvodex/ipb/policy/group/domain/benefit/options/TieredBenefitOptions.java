/*
 * Holds three amount-option entities for member, spouse and child as eager one-to-one associations
 * that cascade every operation and remove orphans. Each association also has a transient Set view
 * built from a private inner class extending SyncMapToOneObjectPF. A Set getter creates its view
 * lazily from the association's current value, and a Set setter wraps the given set in a fresh
 * view. Each view's setObject writes into the matching association setter, so values passed to
 * that hook land in the persisted field.
 */
package com.belvodex.ipb.policy.group.domain.benefit.options;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.services.SyncMapToOneObjectPF;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Transient;

@Entity
@CanExtend
@CanInvoke
public class TieredBenefitOptions extends BenefitAmountOptions {

	private static final long serialVersionUID = -7188217902416009457L;

	/**
	 * These names are the foreign-key join columns used by the three associations below, so
	 * renaming one changes the mapped schema column.
	 */
	public static final String FK_NAME_MEMBER = "memberBenefitAmountOptions_id";
	public static final String FK_NAME_SPOUSE = "spouseBenefitAmountOptions_id";
	public static final String FK_NAME_CHILD = "childBenefitAmountOptions_id";

	/**
	 * Because orphanRemoval is on, replacing or nulling this reference through the setter makes
	 * the previously linked row a candidate for deletion on flush.
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME_MEMBER)
	private BenefitAmountOptions memberBenefitAmountOptions;

	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME_SPOUSE)
	private BenefitAmountOptions spouseBenefitAmountOptions;

	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = FK_NAME_CHILD)
	private BenefitAmountOptions childBenefitAmountOptions;

	/**
	 * JPA ignores these Set fields, so after loading they start null and are rebuilt on first
	 * access by their getters.
	 */
	@NotNavigable
	@Transient
	private Set<BenefitAmountOptions> memberBenefitAmountOptionsSet;

	@NotNavigable
	@Transient
	private Set<BenefitAmountOptions> spouseBenefitAmountOptionsSet;

	@NotNavigable
	@Transient
	private Set<BenefitAmountOptions> childBenefitAmountOptionsSet;

	public BenefitAmountOptions getMemberBenefitAmountOptions() {
		return memberBenefitAmountOptions;
	}

	public void setMemberBenefitAmountOptions(BenefitAmountOptions memberBenefitAmountOptions) {
		this.memberBenefitAmountOptions = memberBenefitAmountOptions;
	}

	public BenefitAmountOptions getSpouseBenefitAmountOptions() {
		return spouseBenefitAmountOptions;
	}

	public void setSpouseBenefitAmountOptions(BenefitAmountOptions spouseBenefitAmountOptions) {
		this.spouseBenefitAmountOptions = spouseBenefitAmountOptions;
	}

	public BenefitAmountOptions getChildBenefitAmountOptions() {
		return childBenefitAmountOptions;
	}

	public void setChildBenefitAmountOptions(BenefitAmountOptions childBenefitAmountOptions) {
		this.childBenefitAmountOptions = childBenefitAmountOptions;
	}

	/**
	 * The view is created only once, from whatever member options are set at that moment; changing
	 * memberBenefitAmountOptions later through its plain setter does not recreate this view.
	 */
	public Set<BenefitAmountOptions> getMemberBenefitAmountOptionsSet() {
		if (memberBenefitAmountOptionsSet == null) {
			memberBenefitAmountOptionsSet = new TieredBenefitOptions.MemberBenefitAmountOptionsSet();
		}
		return memberBenefitAmountOptionsSet;
	}

	/**
	 * The caller's set is not stored directly; it is passed to the view's Set constructor, which
	 * replaces any earlier view.
	 */
	public void setMemberBenefitAmountOptionsSet(Set<BenefitAmountOptions> memberBenefitAmountOptionsSet) {
		this.memberBenefitAmountOptionsSet = new TieredBenefitOptions.MemberBenefitAmountOptionsSet(memberBenefitAmountOptionsSet);
	}

	public Set<BenefitAmountOptions> getSpouseBenefitAmountOptionsSet() {
		if (spouseBenefitAmountOptionsSet == null) {
			spouseBenefitAmountOptionsSet = new TieredBenefitOptions.SpouseBenefitAmountOptionsSet();
		}
		return spouseBenefitAmountOptionsSet;
	}

	public void setSpouseBenefitAmountOptionsSet(Set<BenefitAmountOptions> spouseBenefitAmountOptionsSet) {
		this.spouseBenefitAmountOptionsSet = new TieredBenefitOptions.SpouseBenefitAmountOptionsSet(spouseBenefitAmountOptionsSet);
	}

	public Set<BenefitAmountOptions> getChildBenefitAmountOptionsSet() {
		if (childBenefitAmountOptionsSet == null) {
			childBenefitAmountOptionsSet = new TieredBenefitOptions.ChildBenefitAmountOptionsSet();
		}
		return childBenefitAmountOptionsSet;
	}

	public void setChildBenefitAmountOptionsSet(Set<BenefitAmountOptions> childBenefitAmountOptionsSet) {
		this.childBenefitAmountOptionsSet = new TieredBenefitOptions.ChildBenefitAmountOptionsSet(childBenefitAmountOptionsSet);
	}

	/**
	 * As a non-static inner class, each view holds a reference to its owning TieredBenefitOptions,
	 * which is what lets setObject reach the outer setters.
	 */
	private class MemberBenefitAmountOptionsSet extends SyncMapToOneObjectPF<BenefitAmountOptions> {

		private static final long serialVersionUID = -3853073277506601007L;

		/**
		 * The no-argument form seeds the view with the current member association, which may be
		 * null.
		 */
		public MemberBenefitAmountOptionsSet() {
			super(TieredBenefitOptions.this.getMemberBenefitAmountOptions());
		}

		/**
		 * This form builds the view from an existing set instead of from the outer field.
		 */
		public MemberBenefitAmountOptionsSet(Set<BenefitAmountOptions> set) {
			super(set);
		}

		/**
		 * Routes any value the superclass hands to this hook into the member association, making
		 * it the persisted reference.
		 */
		@Override
		public void setObject(BenefitAmountOptions o) {
			TieredBenefitOptions.this.setMemberBenefitAmountOptions(o);
		}

	}

	private class SpouseBenefitAmountOptionsSet extends SyncMapToOneObjectPF<BenefitAmountOptions> {

		private static final long serialVersionUID = 2791262559941939734L;

		public SpouseBenefitAmountOptionsSet() {
			super(TieredBenefitOptions.this.getSpouseBenefitAmountOptions());
		}

		public SpouseBenefitAmountOptionsSet(Set<BenefitAmountOptions> set) {
			super(set);
		}

		@Override
		public void setObject(BenefitAmountOptions o) {
			TieredBenefitOptions.this.setSpouseBenefitAmountOptions(o);
		}

	}

	/**
	 * Mirrors the member and spouse views, differing only in which association it reads on
	 * construction and writes through setObject.
	 */
	private class ChildBenefitAmountOptionsSet extends SyncMapToOneObjectPF<BenefitAmountOptions> {

		private static final long serialVersionUID = 1365791134410179027L;

		public ChildBenefitAmountOptionsSet() {
			super(TieredBenefitOptions.this.getChildBenefitAmountOptions());
		}

		public ChildBenefitAmountOptionsSet(Set<BenefitAmountOptions> set) {
			super(set);
		}

		/**
		 * Writing here replaces the child association, so orphan removal applies to the previous
		 * child options.
		 */
		@Override
		public void setObject(BenefitAmountOptions o) {
			TieredBenefitOptions.this.setChildBenefitAmountOptions(o);
		}

	}
}
