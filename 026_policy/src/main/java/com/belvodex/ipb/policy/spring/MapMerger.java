/*
 * Spring factory bean whose singleton product is one HashMap, filled by setSourceMaps before the
 * map is handed out.
 */
package com.belvodex.ipb.policy.spring;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.FactoryBean;

@CanInvoke
public class MapMerger<K, V> implements FactoryBean {
	private final Map<K, V> result = new HashMap<K, V>();

	public Object getObject() {
		return result;
	}

	public boolean isSingleton() {
		return true;
	}

	public Class getObjectType() {
		return Map.class;
	}

	/**
	 * Later maps in the list overwrite earlier values for duplicate keys, and each call adds into
	 * the same result map.
	 */
	public void setSourceMaps(List<Map<K, V>> maps) {
		for (Map<K, V> m : maps) {
			result.putAll(m);
		}
	}
}
