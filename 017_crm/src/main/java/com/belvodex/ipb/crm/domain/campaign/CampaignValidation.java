/*
 * Declares no members, so it carries meaning only as a named type, annotated @Internal, @CanInvoke
 * and @CanExtend.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;

@SuppressWarnings("UnusedDeclaration")
@Internal
@CanInvoke
@CanExtend
public interface CampaignValidation {

}
