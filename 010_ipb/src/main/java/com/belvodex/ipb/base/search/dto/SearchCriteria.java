/*
 * Serializable filter with two optional criteria, an entity class name and a number range status;
 * both stay null until set, and nothing here checks how they combine.
 */
package com.belvodex.ipb.base.search.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.numbergenerator.domain.NumberRangeStatus;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class SearchCriteria implements Serializable{

    private static final long serialVersionUID = 4347965726300409528L;

    private String entityClass;
    private NumberRangeStatus rangeStatus;

    public NumberRangeStatus getRangeStatus() {
        return rangeStatus;
    }

    public void setRangeStatus(NumberRangeStatus rangeStatus) {
        this.rangeStatus = rangeStatus;
    }

    /**
     * The Lookup annotation sits on the getter only, so anything reading it must inspect this
     * method, not the field or setter.
     */
    @Lookup("NumberRangeType")
    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
}
