/*
 * JPA entity for a risk item that holds an ordered list of participants and embedded component
 * instance metadata. Participants are saved through a join table, and the metadata is created on
 * first read. Its coverage is read from the inherited coverages list, where at most one is
 * allowed, and that coverage decides the merge identity.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.policy.domain.RiskItem;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;

import org.hibernate.annotations.IndexColumn;

@Entity
@CanExtend
@CanInvoke
public class ParticipantGroup extends RiskItem implements ComponentInfo {

	private static final long serialVersionUID = -4456098218497755882L;
	private static final String JOIN_TABLE_NAME = "ParticipantGroup_Participant";
	private static final String FK_NAME = "participantGroup_id";

	/**
	 * With cascade ALL and orphanRemoval, participants dropped from this list are deleted when the
	 * group is saved. Eager fetch loads them with the group, and seqIdx keeps their list order.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@JoinTable(name = JOIN_TABLE_NAME, 
	joinColumns = @JoinColumn(name = FK_NAME), 
	inverseJoinColumns = @JoinColumn(name = "participant_id"))
	@IndexColumn(name = "seqIdx")
	private List<Participant> participants = new ArrayList<Participant> ();
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	public List<Participant> getParticipants() {
		return participants;
	}
	
	public void setParticipants(List<Participant> participants) {
		this.participants = participants;
	}

	public ComponentInstanceMetadata getInstanceMetadata() {
		// Creating the metadata here means callers never receive null.
		if (instanceMetadata == null) {
			instanceMetadata = new ComponentInstanceMetadata();
		}
		return instanceMetadata;
	}

	public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}
	
	@MergeTransient
	public GroupCoverage getCoverage() {
		// No coverages gives null, one gives it cast to GroupCoverage, and two or more throw.
		if (!getCoverages().isEmpty()) {
			if (getCoverages().size() > 1)
				throw new IllegalArgumentException(
					"Participant Group has more than 1 coverage");
			return (GroupCoverage) getCoverages().get(0);
		}
		return null;
	}

	@Override
	public String uniqueMergeId() {
		GroupCoverage c = getCoverage();
		// With no coverage, the inherited id is used.
		if (c == null)
			return super.uniqueMergeId();
		return c.uniqueMergeId();
	}
}
