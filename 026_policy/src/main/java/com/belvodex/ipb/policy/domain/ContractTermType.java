/*
 * Maps contract term kinds to short string codes and back again. fromCode compares each constant's
 * code exactly and case-sensitively.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
@CanInvoke
public enum ContractTermType {
    annual("AN"), monthly("MO"), trueMonthly("TMO"), sixMonths("SA"), nonStandard("<NS>");

    String code;

    private static final Logger log = LoggerFactory.getLogger(ContractTermType.class);

    private ContractTermType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ContractTermType fromCode(String code) {
        for (ContractTermType contractTermType : values()) { //NOPMD
            // A null or unknown code matches nothing and falls through to the warning, so callers
            // must handle a null result.
            if (contractTermType.code.equals(code)) {
                return contractTermType;
            }
        }
        log.warn("No " + ContractTermType.class.getSimpleName() + " with code: " + code);
        return null;
    }
}
