/*
 * Persisted policy detail for a certificate, adding lookups over the inherited insured list and
 * risk items. The main insured is the first PrimaryParticipant among insured-and-principals, and
 * its display value is built from that participant's person name. Participant groups are the
 * parent's risk items viewed as a typed list, and coverage lookup scans them in list order.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.policy.domain.GeneralPartyInfoEntity;
import com.belvodex.ipb.policy.domain.InsuredPrincipal;
import com.belvodex.ipb.policy.domain.PersonInfoEntity;
import com.belvodex.ipb.policy.domain.PolicyDetail;
import com.belvodex.ipb.policy.group.domain.participant.PrimaryParticipant;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Set;

import javax.persistence.Entity;

import org.springframework.util.Assert;

@CanExtend
@CanInvoke
@Entity
public class CertificatePolicyDetail extends PolicyDetail {

    private static final long serialVersionUID = 509339194807301461L;

    @Override
    public PrimaryParticipant getMainInsured() {
        // Returns the first PrimaryParticipant in iteration order, or null when there is none;
        // only PrimaryParticipant instances match, so the cast always succeeds.
        return (PrimaryParticipant) Iterables.tryFind(this.getInsuredAndPrincipals(), new Predicate<InsuredPrincipal>() {
            @Override
            public boolean apply(InsuredPrincipal m) {
                return m instanceof PrimaryParticipant;
            }
        }).orNull();
    }

    public String getMainInsuredDisplayValue() {
        // With no main insured this throws NullPointerException.
        GeneralPartyInfoEntity insuredInfo = getMainInsured().getInsuredInfo();
        // Spring's Assert throws IllegalArgumentException if the insured is an organisation or
        // another non-person party.
        Assert.isInstanceOf(PersonInfoEntity.class, insuredInfo, "insuredInfo is not PersonInfoEntity");
        PersonInfoEntity pie = (PersonInfoEntity) insuredInfo;
        NameInfo nameInfo = pie.getNameInfo();
        // skipNulls drops a missing part, so first "Ann" with a null last name gives "Ann", and
        // both null give "".
        return Joiner.on(" ").skipNulls().join(nameInfo.getFirstName(), nameInfo.getLastName());

    }

    /**
     * Returns the first group whose coverage code equals coverageCd, or null if none matches.
     */
    public ParticipantGroup findParticipantGroupForCoverage(final String coverageCd) {
        Assert.notNull(coverageCd, "coverageCd should not be null!");
        return Iterables.tryFind(this.getParticipantGroups(), new Predicate<ParticipantGroup>() {
            @Override
            public boolean apply(ParticipantGroup participantGroup) {
                // Groups with no coverage never match.
                if (participantGroup.getCoverage() != null) {
                    return (coverageCd.equals(participantGroup.getCoverage().getCoverageCd()));
                }
                return false;
            }
        }).orNull();
    }

    // Participant groups are kept as the policy's risk items.
    @SuppressWarnings("unchecked")
    @MergeTransient
    public List<ParticipantGroup> getParticipantGroups() {
        // The double cast reinterprets the list without checking its elements, so a risk item of
        // another type fails only when read.
        return (List<ParticipantGroup>)(List<?>)super.getRiskItems();
    }

    @Override
    @MergeTransient
    public Set<GeneralPartyInfoEntity> getParties() {
        return super.getParties();
    }
}
