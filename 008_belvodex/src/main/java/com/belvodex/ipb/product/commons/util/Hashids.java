/*
 * Generates random identifiers by encoding a random 64-bit value as URL-safe Base64 without
 * padding.
 */
package com.belvodex.ipb.product.commons.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.io.BaseEncoding;

import java.nio.ByteBuffer;
import java.util.Random;

@Internal
public final class Hashids {

	private static final Random random = new Random();

	public static final String next() {
		byte[] randomLong = ByteBuffer.allocate(8).putLong(random.nextLong()).array();
		// Eight bytes encode to eleven characters, using only letters, digits, '-' and '_'.
		return BaseEncoding.base64Url().omitPadding().encode(randomLong);
	}
}
