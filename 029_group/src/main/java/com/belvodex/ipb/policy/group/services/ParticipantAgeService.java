/*
 * Declares one hook, open to invocation and extension, that returns the Date from which a
 * participant's age is calculated.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;

import java.util.Date;

@CanInvoke
@CanExtend
public interface ParticipantAgeService {

    /**
     * Takes the participant as a CertificatePolicy.
     */
    Date resolveDateToCalculateAgeFrom(CertificatePolicy participant);
}
