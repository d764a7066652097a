package com.belvodex.docgen.api.event;

import com.belvodex.ipb.base.annotations.Internal;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Helper, which provides DocgenTicket generation for Docgen events.
 */
@Internal
public class DocgenTicketHelper {

	/**
	 * Generate a long value from a non-blocking prng sha1 hashing based rng
	 * @return the generated value as a string
	 */
	public static String generateDocgenCorrelationId() {
		// The first call loads the holder class and creates the generator; JVM class
		// initialization makes that happen once across threads. Math.abs leaves Long.MIN_VALUE
		// negative.
		return Long.toString(Math.abs(SecureRandomLazyHolder.INSTANCE.nextLong()));
	}

	/**
	 * Holder pattern to provide lazy instantiation
	 *
	 */
	private static class SecureRandomLazyHolder {
		private static final String SHA1PRNG = "SHA1PRNG";
		private static final SecureRandom INSTANCE;
		
		static {
			try {
				INSTANCE = SecureRandom.getInstance(SHA1PRNG);
			} catch (NoSuchAlgorithmException e) {
				// Thrown inside class initialization, so the first call sees
				// ExceptionInInitializerError and later calls see NoClassDefFoundError.
				throw new RuntimeException("Error generating unique correlation ticket id for DocgenEvent instance: " + e, e);
			}
		}
	}
}
