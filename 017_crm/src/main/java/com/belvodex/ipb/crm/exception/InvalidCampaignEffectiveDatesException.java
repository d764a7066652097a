/*
 * A checked exception with no message, cause or fields, so callers must catch or declare it.
 */
package com.belvodex.ipb.crm.exception;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class InvalidCampaignEffectiveDatesException extends Exception {

    private static final long serialVersionUID = 1L;

}
