/*
 * Maps a participant as a JPA entity on top of InsuredPrincipalEntity, adding classification group
 * ids, a sponsor relationship and a participant type code. The group ids live in their own
 * collection table, and the single-group accessors treat that set as holding one id. The sponsor
 * relationship is stored as a single one-to-one link but can also be reached as a set through an
 * inner view. Writes to that view go through setRelationshipToSponsor, so the persisted field is
 * the one that changes.
 */
package com.belvodex.ipb.policy.group.domain.participant;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.services.SyncMapToOneObjectPF;
import com.belvodex.ipb.policy.domain.InsuredPrincipalEntity;
import com.belvodex.ipb.policy.group.domain.participant.relationship.RelationshipToSponsor;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Transient;

import org.hibernate.annotations.ForeignKey;

@Entity
@CanExtend
@CanInvoke
public class PrimaryParticipant extends InsuredPrincipalEntity {

	private static final long serialVersionUID = -579410769438342350L;

	/**
	 * Loaded eagerly from a separate table whose rows are keyed by the entity id, one row per
	 * group id.
	 */
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "PrimaryParticipant_memberOfCG", joinColumns = @JoinColumn(name = "InsuredPrincipalEntity_ID"))
	@Column(name = "classificationGroupOid", nullable = false)
	private Set<String> memberOfClassificationGroups = new HashSet<String>();
	
	@Transient
	private Set<RelationshipToSponsor> relationshipToSponsorSet = null;
	
	/**
	 * Not persisted, so it holds a value only while this instance is in memory.
	 */
	@Transient
	private String participantTypeCd;
	
	/**
	 * 1:1 relationship mapping
	 */
	@OneToOne(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinColumn(name = "relationshipToSponsor_id")
	@ForeignKey(name = "FK_PrmrParticipant_RelToSponso")
	private RelationshipToSponsor relationshipToSponsor;

	public Set<String> getMemberOfClassificationGroups() {
		return memberOfClassificationGroups;
	}

	/**
	 * Keeps the given set itself, so setMemberOfClassificationGroup later clears and fills the
	 * caller's set.
	 */
	public void setMemberOfClassificationGroups(Set<String> memberOfClassificationGroups) {
		this.memberOfClassificationGroups = memberOfClassificationGroups;
	}

	/**
	 * Returns null when the set is empty; with several ids, HashSet iteration order decides which
	 * one comes back.
	 */
	public String getMemberOfClassificationGroup() {
		Iterator<String> it = memberOfClassificationGroups.iterator();
		return it.hasNext() ? it.next() : null;
	}

	/**
	 * Clearing first means the set holds only the given id afterwards.
	 */
	public void setMemberOfClassificationGroup(String memberOfClassificationGroup) {
		this.memberOfClassificationGroups.clear();
		this.memberOfClassificationGroups.add(memberOfClassificationGroup);
	}

	public RelationshipToSponsor getRelationshipToSponsor() {
		return relationshipToSponsor;
	}

	/**
	 * With cascade ALL and orphanRemoval, replacing or nulling this deletes the previous
	 * relationship row on flush.
	 */
	public void setRelationshipToSponsor(RelationshipToSponsor relationshipToSponsor) {
		this.relationshipToSponsor = relationshipToSponsor;
	}

	public String getParticipantTypeCd() {
		return participantTypeCd;
	}

	public void setParticipantTypeCd(String participantTypeCd) {
		this.participantTypeCd = participantTypeCd;
	}
	
	public Set<RelationshipToSponsor> getRelationshipToSponsorSet() {
		// Built once from the relationship current at the first call, then cached until
		// setRelationshipToSponsorSet replaces it.
		if (relationshipToSponsorSet == null) {
			relationshipToSponsorSet = new RelationshipToSponsorView(getRelationshipToSponsor());
		}
		return relationshipToSponsorSet;
	}

	public void setRelationshipToSponsorSet(Set<RelationshipToSponsor> relationshipToSponsorSet) {
		this.relationshipToSponsorSet = relationshipToSponsorSet;
	}

	/**
	 * Set view over the single relationshipToSponsor, writing changes back to it.
	 */
	private class RelationshipToSponsorView extends SyncMapToOneObjectPF<RelationshipToSponsor> {
		private static final long serialVersionUID = -5850619407928286929L;

		public RelationshipToSponsorView(RelationshipToSponsor o) {
			super(o);
		}

		@Override
		public void setObject(RelationshipToSponsor o) {
			setRelationshipToSponsor(o);
		}
	}

}
