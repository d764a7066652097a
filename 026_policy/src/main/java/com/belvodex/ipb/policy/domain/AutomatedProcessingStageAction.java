package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "APSConfig_stageActions")
@Internal
public class AutomatedProcessingStageAction extends BaseEntity implements Observable {
	
	private static final long serialVersionUID = -265667001531077731L;
	
	/**
	 * The column is only 50 characters wide; constructors and setters do not check length.
	 */
	@Column(length = 50)
	private String name;
	/**
	 * Labels get 255 characters; as with the name, length is not checked here.
	 */
	@Column(length = 255)
	private String label;

	/**
	 * Initializes a new empty instance with {@code null} property values.
	 */
	public AutomatedProcessingStageAction() {
	}
	
	/**
	 * Initializes a new instance with the specified property values.
	 */
	public AutomatedProcessingStageAction(String name) {
		this.name = name;
	}
	
	/**
	 * Initializes a new instance with the specified property values.
	 */
	public AutomatedProcessingStageAction(String name, String label) {
		this.name = name;
		this.label = label;
	}

	/**
	 * Gets the name of the additional action.
	 * 
	 * @return Name of the additional action.
	*/	
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the additional action.
	 * 
	 * @param name Name of the additional action.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Gets the label of the additional action.
	 * 
	 * @return Label of the additional action.
	*/	
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label of the additional action.
	 * 
	 * @param label Label of the additional action.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
