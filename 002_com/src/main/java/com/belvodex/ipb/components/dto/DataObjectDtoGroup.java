/*
 * Extends DataObjectDto with a list of member DataObjectDto instances and a label for an inner
 * table, and reports the list size as its amount.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;

@Internal
public class DataObjectDtoGroup extends DataObjectDto {

	private List<DataObjectDto> instances;
	
	private String innerTableLabel;
	
	public DataObjectDtoGroup() {
		super();
	}
	
	public DataObjectDtoGroup(DataObjectDto dataObjectDto) {
		super(dataObjectDto);
	}

	/**
	 * Creates an empty list on first access, so the result is never null, even after
	 * setInstances(null). The returned list is the stored one, not a copy.
	 */
	public List<DataObjectDto> getInstances() {
		if (instances == null) {
			instances = new ArrayList<DataObjectDto>();
		}
		return instances;
	}

	public void setInstances(List<DataObjectDto> instances) {
		this.instances = instances;
	}

	/**
	 * Counts members instead of using the parent's amount. For example, a group holding three
	 * instances returns 3, and an unset list returns 0.
	 */
	@Override
	public Integer getAmount() {
		return getInstances().size();
	}

	
	public String getInnerTableLabel() {
		return innerTableLabel;
	}

	
	public void setInnerTableLabel(String innerTableLabel) {
		this.innerTableLabel = innerTableLabel;
	}
	
	
}
