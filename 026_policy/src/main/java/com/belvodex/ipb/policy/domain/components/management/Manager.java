/*
 * Declares the operations of a component that manages applicability for each reference name:
 * looking it up, synchronizing applied states with relationship info, requesting a mutation,
 * confirming or rejecting it, re-applying a package and listing the requested changes. The nested
 * MutationConfirmationPolicy pairs two flags that say whether removals and additions warrant a
 * warning.
 */
package com.belvodex.ipb.policy.domain.components.management;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.policy.domain.relationship.Relationship;

import java.util.Collection;

@CanInvoke
public interface Manager extends ComponentInfo {

	Applicability resolveManageableApplicability(String referenceName);

	boolean isManage(String referenceName);

	void requestStatesSynchronization(Collection<State> appliedStates, Collection<Relationship> relationshipInfo);

	void requestMutation(String referenceName, Mutation mutation);

	void confirmRequestedMutation();

	void rejectRequestedMutation();

	void firePackageReApplying();

	Collection<Change> obtainRequestedChange();

	/**
	 * Each of the four constants holds one distinct combination of the two warning flags.
	 */
	@CanInvoke
	public static enum MutationConfirmationPolicy {
		REMOVAL_ONLY(BooleanConstants.WARN_ON_REMOVAL, BooleanConstants.IGNORE_ADDITION),
		ADDITION_ONLY(BooleanConstants.IGNORE_REMOVAL, BooleanConstants.WARN_ON_ADDITION),
		BOTH(BooleanConstants.WARN_ON_REMOVAL, BooleanConstants.WARN_ON_ADDITION),
		NOTHING(BooleanConstants.IGNORE_REMOVAL, BooleanConstants.IGNORE_ADDITION);

		@Internal
		protected static final class BooleanConstants {
			protected static final boolean WARN_ON_REMOVAL = true;
			protected static final boolean IGNORE_REMOVAL = false;
			protected static final boolean WARN_ON_ADDITION = true;
			protected static final boolean IGNORE_ADDITION = false;

			private BooleanConstants() {
			}
		}

		private final boolean warnOnRemoval;
		private final boolean warnOnAddition;

		private MutationConfirmationPolicy(boolean warnOnRemoval, boolean warnOnAddition) {
			this.warnOnRemoval = warnOnRemoval;
			this.warnOnAddition = warnOnAddition;
		}

		public boolean isWarnOnRemoval() {
			return warnOnRemoval;
		}

		public boolean isWarnOnAddition() {
			return warnOnAddition;
		}

		/**
		 * Maps a flag pair back to its constant. Both true gives BOTH. Exactly one true gives
		 * REMOVAL_ONLY when warnOnRemoval is set and ADDITION_ONLY otherwise. Neither gives
		 * NOTHING. The non-short-circuit & and | act on plain booleans, so they give the same
		 * result as && and ||.
		 */
		public static MutationConfirmationPolicy valueOf(boolean warnOnRemoval, boolean warnOnAddition) {
			return warnOnRemoval & warnOnAddition ? BOTH
				: warnOnRemoval | warnOnAddition ? warnOnRemoval ? REMOVAL_ONLY : ADDITION_ONLY
					: NOTHING
			;
		}
	}

}
