/*
 * Abstract single-table JPA entity base for participant classifications, carrying embedded
 * component instance metadata. Subclasses decide eligibility against a RelationshipToSponsor,
 * whether two classifications overlap, and how to clear their related entities, while
 * setsIntersection gives them a shared overlap test over sets of related entity ids.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.policy.group.domain.participant.relationship.RelationshipToSponsor;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@DiscriminatorColumn
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public abstract class ParticipantClassification extends UniqueBaseEntity implements ComponentInfo, Observable {

    private static final long serialVersionUID = 2407085405783837065L;

    protected static final String FK_NAME = "participantClass_id";

	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Marker value; a set holding it matches every other set in setsIntersection.
	 */
	private static final String N_A = "N/A";

	public ParticipantClassification() {
		super();
	}

	public abstract boolean isEligible(RelationshipToSponsor relationship);

	public abstract boolean isIntersection(ParticipantClassification participantClassification);

	/**
	 * @return the instanceMetadata
	 */
	public ComponentInstanceMetadata getInstanceMetadata() {
		return instanceMetadata;
	}

	/**
	 * @param instanceMetadata the instanceMetadata to set
	 */
	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}

	// A set containing N/A or an empty set counts as intersecting with any other set.
	protected boolean setsIntersection(Set<String> srcRelatedEntityIds, Set<String> dstRelatesEntityIds) {
		// Example: {"a","b"} and {"b","c"} share "b" and return true; {"a"} and {"c"} return
		// false; {"a"} and {} return true because of the empty set. Both arguments must be
		// non-null, or the contains call throws.
		if (srcRelatedEntityIds.contains(N_A) || dstRelatesEntityIds.contains(N_A) ||
				srcRelatedEntityIds.isEmpty() || dstRelatesEntityIds.isEmpty() ||
				!Sets.intersection(srcRelatedEntityIds, dstRelatesEntityIds).isEmpty()) {
			return true;
		}
		return false;
	}

	public abstract void clearRelatedEntities();
}
