/*
 * Guava helpers that match Identifiable objects by uuid: uuidEqualTo composes an equality test on
 * the uuid string with the singleton function that reads getUuid. The Identifiable overload reads
 * the uuid once, when the predicate is made.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Identifiable;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

/**
 * Utilities for {@link Identifiable} classes.
 *
 */
@Internal
public final class Identifiables {

	public static Predicate<? super Identifiable> uuidEqualTo(Identifiable id) {
		return uuidEqualTo(id.getUuid());
	}

	public static Predicate<? super Identifiable> uuidEqualTo(String uuid) {
		return Predicates.compose(Predicates.equalTo(uuid), uuidFunction());
	}

	public static Function<? super Identifiable, String> uuidFunction() {
		return UUIDFunction.INSTANCE;
	}

	private enum UUIDFunction implements Function<Identifiable, String> {
		INSTANCE;

		@Override
		public String apply(Identifiable input) {
			return input.getUuid();
		}
	}

}
