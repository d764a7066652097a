/*
 * Encodes the four combinations of two flags, instantiated and mutable, as enum constants; the
 * is-methods read the flags back, and of maps a flag pair to its constant.
 */
package com.belvodex.ipb.policy.domain.components.management;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;

@CanInvoke
public enum Applicability {
	INSTANTIATED_IMMUTABLE(BooleanConstants.INSTANTIATED, BooleanConstants.IMMUTABLE),
	INSTANTIATED_MUTABLE(BooleanConstants.INSTANTIATED, BooleanConstants.MUTABLE),
	ELIMINATED_MUTABLE(BooleanConstants.ELIMINATED, BooleanConstants.MUTABLE),
	ELIMINATED_IMMUTABLE(BooleanConstants.ELIMINATED, BooleanConstants.IMMUTABLE);

	/**
	 * Named true/false values let the constant declarations read as words; the private constructor
	 * keeps this holder from being instantiated.
	 */
	@Internal
	protected static final class BooleanConstants {
		protected static final boolean INSTANTIATED = true;
		protected static final boolean ELIMINATED = false;
		protected static final boolean MUTABLE = true;
		protected static final boolean IMMUTABLE = false;

		private BooleanConstants() {
		}
	}

	private final boolean instantiated;
	private final boolean mutable;

	private Applicability(boolean instantiated, boolean mutable) {
		this.instantiated = instantiated;
		this.mutable = mutable;
	}

	public boolean isMutable() {
		return mutable;
	}

	public boolean isInstantiated() {
		return instantiated;
	}

	public boolean isImmutable() {
		return !mutable;
	}

	public boolean isEliminated() {
		return !instantiated;
	}

	/**
	 * Inverse of the constructor, so of(x.isInstantiated(), x.isMutable()) returns x for every
	 * constant; for example, of(false, true) gives ELIMINATED_MUTABLE.
	 */
	public static Applicability of(boolean instantiated, boolean mutable) {
		return (instantiated) ? (mutable) ? INSTANTIATED_MUTABLE : INSTANTIATED_IMMUTABLE : (mutable) ? ELIMINATED_MUTABLE : ELIMINATED_IMMUTABLE;
	}

}
