/*
 * Decides whether a serializer runs, from its behavior, the requested serializer name and its own
 * name; two factory methods return each behavior.
 */
package com.belvodex.docgen.api.serialization;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class SerializerUtil {

	@CanInvoke
	public enum Behavior {
		ActsAsDefaultSerializer,
		RunsOnlyWhenRequested
	}

	private SerializerUtil() {
	}

	/**
	 * With an empty or null request, only default serializers run. Otherwise only an exact,
	 * case-sensitive name match runs, whatever the behavior: request "x" runs serializer "x" but
	 * not "X" or a default one.
	 */
	public static boolean serializerShouldRun(Behavior behaviour, String requestedSerializer, String serializerName) {
		if(StringUtils.isEmpty(requestedSerializer)) {
			if (behaviour == Behavior.ActsAsDefaultSerializer) {
				return true;
			} else {
				return false;
			}
		}
		else if(StringUtils.equals(requestedSerializer, serializerName)) {
			return true;
		}
		return false;
	}

	public static Behavior asDefaultSerializer() {
		return Behavior.ActsAsDefaultSerializer;
	}

	public static Behavior onlyWhenRequested() {
		return Behavior.RunsOnlyWhenRequested;
	}

}
