/*
 * Read-only contract for a policy or quote that exposes its number, term, revision counters,
 * renewal cycle, status strings and effective date on top of the general entity info.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.IEntityInfo;

import java.util.Date;

@CanInvoke
public interface IPolicyInfo extends IEntityInfo {

    boolean isQuote();

    String getPolicyNumber();

    String getTxTypeAsString();

    Term getContractTerm();

    int getRevisionNo();

    int getPendingRevisionNo();

    Integer getRenewalCycle();

    String getPolicyStatusAsString();

    String getTimedPolicyStatusAsString();

    Date getTransactionEffectiveDate();

    Long getPreviousPolicyVersionId();

    String getRootEntityTypeAsString();
}
