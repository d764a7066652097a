/*
 * Declares reinstatement checks on a PolicySummary: lapse validity up to a date, whether lapse
 * days are configured, whether it was reinstated with lapse or in term, and retrieving its
 * reinstatement date.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.Date;

@CanInvoke
public interface ReinstatementService {

    boolean isReinstatementWithLapseValid(PolicySummary policySummary, Date tillDate);

    boolean isReinstatementLapseDaysConfigured(PolicySummary policy);

    boolean isPolicyReinstatedWithLapse(PolicySummary policySummary);

    boolean isReinstatementDateAfterLapsePeriod(PolicySummary policySummary, Date reinstatementDate);

    boolean isPolicyReinstatedInTerm(PolicySummary policySummary);

    Date getReinstatementDate(PolicySummary policySummary);
}
