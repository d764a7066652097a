/*
 * A single lookup parameter binding that pairs a parameter name with the target it is bound to.
 * LookUpInfo keeps these in a map and copies each one through the copy constructor.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.diff.Mergeable;

@CanInvoke
public class LookupBinding extends BaseEntity implements Mergeable {
    private String bindedTo;
    private String paramName;

    public LookupBinding() {
    }

    /**
     * Copies only the two strings; the implicit super() call leaves the BaseEntity state at its
     * defaults. The argument must not be null.
     */
    public LookupBinding(LookupBinding lookupBinding) {
        this.bindedTo = lookupBinding.getBindedTo();
        this.paramName = lookupBinding.getParamName();
    }

    public String getBindedTo() {
        return bindedTo;
    }

    public void setBindedTo(String bindedTo) {
        this.bindedTo = bindedTo;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    @Override
    public String uniqueMergeId() {
        // Concatenates the two strings before hashing, so a null part takes part as the text
        // "null". Pairs such as "ab"+"c" and "a"+"bc" give the same id.
        return Integer.toString((getBindedTo() + getParamName()).hashCode());
    }
}
