/*
 * Immutable cache instruction pairing an action with a region name. Instances can only be built
 * through Action.withinRegion, because the constructor is private.
 */
package com.belvodex.ipb.base.cache.events;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

@Internal
public class CacheMessage {

	private final Action action;
	private final String region;

	@Internal
	public static enum Action {
		/**
		 * Cache regions should be invalidated.
		 */
		invalidate,
		/**
		 * Used if an unknown action is received.
		 */
		unknown;

		/**
		 * Matches the exact, case-sensitive constant name, so "Invalidate" yields unknown. A null
		 * string makes valueOf throw NullPointerException, which is not caught here.
		 */
		public static Action fromString(String string) {
			try {
				return valueOf(string);
			} catch (IllegalArgumentException e) {
				return unknown;
			}
		}

		public CacheMessage withinRegion(String cacheRegion) {
			return new CacheMessage(this, cacheRegion);
		}
	}

	/**
	 * Rejects a null action or region with NullPointerException, so equals and hashCode can
	 * dereference both fields without checks.
	 */
	private CacheMessage(Action action, String region) {
		this.action = Preconditions.checkNotNull(action, "action");
		this.region = Preconditions.checkNotNull(region, "region");
	}

	public String getRegion() {
		return region;
	}

	public Action getAction() {
		return action;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CacheMessage that = (CacheMessage) o;
		return action == that.action && region.equals(that.region);
	}

	@Override
	public int hashCode() {
		return 31 * region.hashCode() + action.hashCode();
	}

	@Override
	public String toString() {
		return Objects.toStringHelper(this).add("action", action).add("region", region).toString();
	}
}
