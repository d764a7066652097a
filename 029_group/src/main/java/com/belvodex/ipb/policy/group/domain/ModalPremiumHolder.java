/*
 * Extends PremiumHolder with two ModalPremiumEntry slots, one for the member and one for the
 * sponsor, each read and set separately.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;

@CanInvoke
public interface ModalPremiumHolder extends PremiumHolder {
	ModalPremiumEntry getMemberModalPremiumEntry();

	void setMemberModalPremiumEntry(ModalPremiumEntry memberModalPremiumEntry);

	ModalPremiumEntry getSponsorModalPremiumEntry();

	void setSponsorModalPremiumEntry(ModalPremiumEntry sponsorModalPremiumEntry);

}
