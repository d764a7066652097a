/*
 * Holds one configuration record: a wrapped data object, its local id, a unique key and the keys
 * it depends on. Subclasses add no state of their own in the shown code.
 */
package com.belvodex.ipb.ead.common.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IUniqueKey;

import java.util.ArrayList;
import java.util.List;

@CanExtend
public abstract class AbstractConfigurationDTO<T> implements IConfigurationDTO {
	
	private T dataInfo;
	private Long localId;
	private IUniqueKey uniqueKey;
	private List<IUniqueKey> dependencyList;

	
	public void setDataInfo(T dataInfo) {
		this.dataInfo = dataInfo;
	}
	public T getDataInfo() {
		return dataInfo;
	}

	/**
	 * When no list was set, this returns a new empty list each call, so items added to that list
	 * are not kept.
	 */
	public List<IUniqueKey> getDependencyList() {
		if(null == dependencyList) {
			return new ArrayList<IUniqueKey>();
		}
		return dependencyList;
	}
	public void setDependencyList(List<IUniqueKey> dependencyList) {
		this.dependencyList = dependencyList;
	}
	public Long getLocalId() {
		return localId;
	}
	public void setLocalId(Long localId) {
		this.localId = localId;
	}
	public IUniqueKey getUniqueKey() {
		return uniqueKey;
	}
	/**
	 * Always returns false here.
	 */
	public boolean isDistinguishedFrom(IConfigurationDTO dto) {
		return false;
	}

	public void setUniqueKey(IUniqueKey uniqueKey) {
		this.uniqueKey = uniqueKey;
	}
	
	/**
	 * Requires a unique key to be set; with none, the hashCode call throws NullPointerException.
	 */
	@Override
	public String toString() {
		return this.getClass().getName()+
		"@"+
		Integer.toHexString(this.hashCode())+
		":[UniqueHash="+
		this.getUniqueKey().hashCode()+"]";
	}		

}
