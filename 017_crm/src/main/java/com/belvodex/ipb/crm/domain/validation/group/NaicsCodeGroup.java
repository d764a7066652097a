package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * NAICS related validations group.
 */
@CanInvoke
public interface NaicsCodeGroup {
}
