/*
 * Embeddable layout settings where each position and the empty-list flag fall back to a default
 * when unset. uniqueMergeId combines those defaulted values into one key, and enum positions are
 * persisted by name.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.diff.Mergeable;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

/**
 * Defines layout configuration details for given component configuration.<br> 
 *
 */
@Internal
@Embeddable
public class LayoutConfiguration implements Serializable, Mergeable {

	private static final long serialVersionUID = 8013734623436073407L;

	/**
	 * STRING mapping stores the constant names, so reordering the Position constants does not
	 * change what stored rows mean.
	 */
	@Enumerated(EnumType.STRING)
	private Position listVerticalPosition;
	
	@Enumerated(EnumType.STRING)
	private Position buttonsHorizontalPosition;
	
	@Enumerated(EnumType.STRING)
	private Position buttonsVerticalPosition;
	
	private Boolean displayEmptyList;
	
	private Boolean neverDisplayList;

	public Position getListVerticalPosition() {
		// Unlike the other getters, this one writes the default Bottom into the field, so a read
		// changes the object's state and the default is then kept like a set value.
		if (listVerticalPosition == null) {
			// use default
			listVerticalPosition = Position.Bottom;
		}
		return listVerticalPosition;
	}

	public void setListVerticalPosition(Position listVerticalPosition) {
		this.listVerticalPosition = listVerticalPosition;
	}

	public Position getButtonsHorizontalPosition() {
		// Center is returned but not stored; the field stays null.
		return buttonsHorizontalPosition != null ? buttonsHorizontalPosition : Position.Center;
	}

	public void setButtonsHorizontalPosition(Position buttonsHorizontalPosition) {
		this.buttonsHorizontalPosition = buttonsHorizontalPosition;
	}

	public Position getButtonsVerticalPosition() {
		return buttonsVerticalPosition != null ? buttonsVerticalPosition : Position.Bottom;
	}

	public void setButtonsVerticalPosition(Position buttonsVerticalPosition) {
		this.buttonsVerticalPosition = buttonsVerticalPosition;
	}

	public Boolean getDisplayEmptyList() {
		return displayEmptyList != null ? displayEmptyList : Boolean.FALSE;
	}

	public void setDisplayEmptyList(Boolean displayEmptyList) {
		this.displayEmptyList = displayEmptyList;
	}

	@Override
	public String uniqueMergeId() {
		// Built only from defaulted getters, so no part is ever null; neverDisplayList is left
		// out. With all fields unset and Position's default toString, this gives
		// BottomCenterBottomfalse.
		return getListVerticalPosition().toString() + getButtonsHorizontalPosition().toString() + getButtonsVerticalPosition().toString() + getDisplayEmptyList().toString();
	}
	
	public Boolean getNeverDisplayList() {
		// No default here: this may return null.
		return neverDisplayList;
	}

	public void setNeverDisplayList(Boolean neverDisplayList) {
		this.neverDisplayList = neverDisplayList;
	}
}
