package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * SIC code related validations group.
 */
@CanInvoke
public interface SicCodeGroup {
}
