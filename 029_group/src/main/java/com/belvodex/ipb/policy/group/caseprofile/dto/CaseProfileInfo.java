package com.belvodex.ipb.policy.group.caseprofile.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * What the group policy bundle screens know of a case.
 */
@CanInvoke
public class CaseProfileInfo {
}
