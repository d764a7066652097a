/*
 * Serializable wrapper around a single string that identifies a root context. It can be built
 * empty and filled through the setter, or built with the id directly. It does not override equals
 * or hashCode, so two instances with the same string are still different keys in maps and sets.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanExtend
@CanInvoke
public class RootContextIdentifier implements Serializable {

    private static final long serialVersionUID = -2169087366333384580L;

    private String uniqueContextIdentifier;

    public RootContextIdentifier() {
    }

    public RootContextIdentifier(String uniqueContextIdentifier) {
        this.uniqueContextIdentifier = uniqueContextIdentifier;
    }

    public String getUniqueContextIdentifier() {
        return uniqueContextIdentifier;
    }

    public void setUniqueContextIdentifier(String uniqueContextIdentifier) {
        this.uniqueContextIdentifier = uniqueContextIdentifier;
    }

}
