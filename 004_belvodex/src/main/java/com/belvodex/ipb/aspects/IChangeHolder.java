package com.belvodex.ipb.aspects;

import com.belvodex.ipb.aspects.changetracking.EntityChangeSummary;

/**
 * The root of an object hierarchy whose changes are collected in an {@link EntityChangeSummary}. The summary is
 * introduced by {@link PropertySupportAspect}.
 */
public interface IChangeHolder {

    default EntityChangeSummary entityChangeSummary() {
        return PropertySupportAspect.ajc$interMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_IChangeHolder$entityChangeSummary(this);
    }
}
