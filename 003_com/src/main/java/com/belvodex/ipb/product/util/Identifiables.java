package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Identifiable;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collection;

/**
 * Methods to work with {@link Identifiable}
 * 
 *
 */
@Internal
public final class Identifiables {

	/**
	 * Predicate that matches UUID in identifiable
	 * 
	 * @param uuid
	 *            target UUID
	 * @return predicate
	 */
	public static Predicate<Identifiable> byUUID(String uuid) {
		// Predicates.equalTo accepts null, so a null uuid matches identifiables whose UUID is
		// null.
		return Predicates.compose(Predicates.equalTo(uuid), UuidFunction.INSTANCE);
	}

	/**
	 * Predicate that matches one of UUIDs in identifiable
	 * 
	 * @param uuids
	 *            UUIDs
	 * @return predicate
	 */
	public static Predicate<Identifiable> byUUIDs(Collection<String> uuids) {
		// Membership uses contains of the given collection, so its equality rules and lookup cost
		// apply. A HashSet gives constant-time checks.
		return Predicates.compose(Predicates.in(uuids), UuidFunction.INSTANCE);
	}

	/**
	 * Function to convert Identifiable to UUID
	 * 
	 * @return result function
	 */
	public static Function<Identifiable, String> uuids() {
		return UuidFunction.INSTANCE;
	}

	/**
	 * Single-constant enum, so one shared stateless function is used by all three methods.
	 */
	private enum UuidFunction implements Function<Identifiable, String> {
		INSTANCE;

		public String apply(Identifiable identifiable) {
			return identifiable.getUuid();
		}
	}

}
