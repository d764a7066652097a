/*
 * Refreshes a certificate's primary participant and removes participants or beneficiaries from it.
 * Most operations come in overloads that differ by an optional party context, which maps string
 * keys to ordered maps of component info. Some overloads narrow a removal to one participant role
 * or one beneficiary type.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;
import com.belvodex.ipb.policy.group.domain.participant.PrimaryParticipant;

import java.util.LinkedHashMap;
import java.util.Map;

@CanInvoke
public interface CertificatePolicyService {

    /**
     * The party context holds LinkedHashMap values, so the insertion order of component info is
     * kept.
     */
    void refreshPrimaryParticipant(CertificatePolicy certificate, Map<String, LinkedHashMap<String, ComponentInfo>> partyContext);

    /**
     * Same refresh as above, but without a party context.
     */
    void refreshPrimaryParticipant(CertificatePolicy certificate);

    void removeParticipants(CertificatePolicy certificate, Map<String, LinkedHashMap<String, ComponentInfo>> partyContext);

    void removeParticipants(CertificatePolicy certificate);

    void removeParticipantType(CertificatePolicy certificate);

    /**
     * Limits removal to the given participant role.
     */
    void removeParticipants(CertificatePolicy certificate, String participantRole, Map<String, LinkedHashMap<String, ComponentInfo>> partyContext);

    void removeBeneficiaries(CertificatePolicy certificate, Map<String, LinkedHashMap<String, ComponentInfo>> partyContext);

    void removeBeneficiaries(CertificatePolicy certificate);

    /**
     * Limits removal to the given beneficiary type.
     */
    void removeBeneficiaries(CertificatePolicy certificate, String beneficiaryType, Map<String, LinkedHashMap<String, ComponentInfo>> partyContext);

    /**
     * Receives the new primary participant, which none of the other removal methods take.
     */
    void removeAllNonPrimaryParticipantParties(CertificatePolicy cert, PrimaryParticipant newPrimaryParticipant);
}
