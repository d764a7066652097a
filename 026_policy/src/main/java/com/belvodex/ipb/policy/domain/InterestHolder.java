/*
 * Contract for objects that carry one additional-interest party, read and replaced through this
 * getter and setter pair.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public interface InterestHolder {
    void setParty(AdditionalInterestEntity addInterest);

    AdditionalInterestEntity getParty();
}
