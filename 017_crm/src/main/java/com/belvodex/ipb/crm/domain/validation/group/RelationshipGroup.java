/*
 * Marker group with two nested, non-deprecated empty markers, SSNPattern and EINPattern.
 */
package com.belvodex.ipb.crm.domain.validation.group;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface RelationshipGroup {

    @CanInvoke
    interface SSNPattern {
    }
    @CanInvoke
    interface EINPattern {
    }
}
