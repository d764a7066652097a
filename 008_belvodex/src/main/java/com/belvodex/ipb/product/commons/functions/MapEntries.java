/*
 * Provides a Guava Function that extracts the value from a map entry, for turning collections of
 * entries into their values.
 */
package com.belvodex.ipb.product.commons.functions;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Function;

import java.util.Map.Entry;

@Internal
public class MapEntries {

	private static class MapEntryValueFunction<K, V> implements Function<Entry<K, V>, V>{
		@Override
		public V apply (Entry<K, V> input) {
			return input.getValue();
		}
		
	}
	
	public static <K, V> Function<Entry<K, V>, V> entryValue() {
		// Each call returns a new function instance, and that function throws NullPointerException
		// for a null entry.
		return new MapEntryValueFunction<K, V>();
	}
}
