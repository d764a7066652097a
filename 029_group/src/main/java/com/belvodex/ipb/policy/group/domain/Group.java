/*
 * Risk item entity for a group, stored in its parent's table under the discriminator "Group". It
 * adds the id of a classification group, held as a string of at most 36 characters.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.RiskItemEntity;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity(name = "com.belvodex.ipb.policy.group.domain.Group")
// the discriminator value would default to the entity name, longer than RiskItem's discriminator column
@DiscriminatorValue("Group")
@CanInvoke
public class Group extends RiskItemEntity {

	private static final long serialVersionUID = 240042834965220587L;

	@Column(length = 36)
	private String classificationGroupOid;

	public Group() {
		super();
	}

	/**
	 * Sets only the classification id; all other state comes from the parent's no-argument
	 * constructor.
	 */
	public Group(String classificationGroupOid) {
		super();
		this.classificationGroupOid = classificationGroupOid;
	}

	public String getClassificationGroupOid() {
		return classificationGroupOid;
	}

	public void setClassificationGroupOid(String classificationGroupOid) {
		this.classificationGroupOid = classificationGroupOid;
	}

}
