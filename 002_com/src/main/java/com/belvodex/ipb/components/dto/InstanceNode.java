/*
 * Pairs a node's reference name with the name of its parent instance. It is a Serializable value
 * with no setters and equality on both names.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.Objects;
import java.util.StringJoiner;

/**
 * DTO to contain name of node instance and a parent instance.
 */
@CanInvoke
public class InstanceNode implements Serializable{

	private String referenceName;
	
	private String parentInstanceName;
	public InstanceNode(String referenceName, String parentInstanceName) {
		this.referenceName = referenceName;
		this.parentInstanceName = parentInstanceName;
	}

	/**
	 * Uses instanceof rather than an exact class check, so subclasses compare equal on the two
	 * names. Objects.equals lets either name be null, and two nulls match.
	 */
	@Override
	public boolean equals(Object object) {
		if(object instanceof InstanceNode) {
			InstanceNode that = (InstanceNode)object;
			return Objects.equals(referenceName, that.referenceName) 
					&& Objects.equals(parentInstanceName, that.parentInstanceName);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(referenceName, parentInstanceName);
	}

	/**
	 * Produces, for example, InstanceNode[referenceName=a, parentInstanceName=null] for reference
	 * a with no parent name.
	 */
	@Override
	public String toString() {
		return new StringJoiner(", ", InstanceNode.class.getSimpleName() + "[", "]")
				.add("referenceName=" + referenceName)
				.add("parentInstanceName=" + parentInstanceName)
				.toString();
	}

	public String getReferenceName() {
		return referenceName;
	}
	
	public String getParentInstanceName() {
		return parentInstanceName;
	}
	
}
