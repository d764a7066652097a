/*
 * Persists a group price definition with a rates indicator and embedded component instance
 * metadata, exposed only through getters and setters. The discriminator column lets subclass rows
 * share this hierarchy's mapping and still be told apart by type.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;

/**
 * This class represents a <i>GroupPriceDefinition</i> object.<br>
 * It holds the <i>ratesInd</i> attribute and the component instance metadata.
 */
@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class GroupPriceDefinition extends BaseEntity implements ComponentInfo, Observable {

	private static final long serialVersionUID = 6809656668042580889L;

	public static final String FK_NAME = "groupPriceDefinition_id";

	/**
	 * Boolean wrapper, so null (unset) differs from false.
	 */
	private Boolean ratesInd;
	/**
	 * The embedded metadata's fields map into this entity's own table, not a separate one.
	 */
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * JPA needs this constructor, which leaves both fields null.
	 */
	public GroupPriceDefinition() {}

	public GroupPriceDefinition(Boolean ratesInd) {
		this.ratesInd = ratesInd;
	}

	public Boolean getRatesInd() {
		return ratesInd;
	}

	public void setRatesInd(Boolean ratesInd) {
		this.ratesInd = ratesInd;
	}

	public ComponentInstanceMetadata getInstanceMetadata() {
		return instanceMetadata;
	}

	public void setInstanceMetadata(ComponentInstanceMetadata componentInstanceMetadata) {
		this.instanceMetadata = componentInstanceMetadata;
	}
}
