/*
 * Compares field pairs like EqualsBuilder but treats a null operand as an empty string.
 */
package com.belvodex.ipb.crm.utils;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.apache.commons.lang3.builder.EqualsBuilder;

@CanExtend
@CanInvoke
public class NullSafeEqualsBuilder extends EqualsBuilder {

    @Override
    public EqualsBuilder append(Object lhs, Object rhs) {
        // So null equals null and also equals "".
        lhs = lhs != null ? lhs : "";
        rhs = rhs != null ? rhs : "";
        return super.append(lhs, rhs);
    }
}
