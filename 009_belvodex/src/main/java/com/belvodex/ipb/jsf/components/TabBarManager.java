package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;

/**
 * Holds a map of tab keys to values.
 * 
 */
@CanInvoke
public class TabBarManager {


	/**
	 * All instances start with this one shared map, and getTabsMap hands it out until the first
	 * key is set. Callers must not write into the returned map.
	 */
	private static final HashMap<String, String> EMPTY_MAP = new HashMap<String, String>();
	private HashMap<String, String> tabsMap = EMPTY_MAP;

	/**
	 * @return the tabsMap
	 */
	public HashMap<String, String> getTabsMap() {
		return tabsMap;
	}

	/**
	 * @param tabsMap
	 *            the tabsMap to set
	 */
	public void setTabsMap(HashMap<String, String> tabsMap) {
		this.tabsMap = tabsMap;
	}

	public void setKeyToMap(String key, String value) {
		// the shared empty default must not be filled
		if (this.tabsMap == EMPTY_MAP) {
			this.tabsMap = new HashMap<String, String>();
		}
		this.tabsMap.put(key, value);
	}

	public String getValue(String key) {
		// Returns null for a key that was never set.
		return this.tabsMap.get(key);
	}

}
