package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

@Internal
public class DependencyAttribute extends BaseEntity {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String referenceAttribute;

    /**
     * The dates have no initial value and may be null; no ordering between effective and
     * expiration is checked here.
     */
    private Date effective;

    private Date expiration;

    private String groupingMarkerValue;

    /**
     * Depth of needed component instance in component instance group.
     */
    private Integer depth;

    public String getReferenceAttribute() {
        return referenceAttribute;
    }

    public void setReferenceAttribute(String referenceAttribute) {
        this.referenceAttribute = referenceAttribute;
    }

    /**
     * @return the effective
     */
    public Date getEffective() {
        return effective;
    }

    /**
     * @param effective the effective to set
     */
    public void setEffective(Date effective) {
        this.effective = effective;
    }

    /**
     * @return the expiration
     */
    public Date getExpiration() {
        return expiration;
    }

    /**
     * @param expiration the expiration to set
     */
    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public String getGroupingMarkerValue() {
        return groupingMarkerValue;
    }

    public void setGroupingMarkerValue(String groupingMarkerValue) {
        this.groupingMarkerValue = groupingMarkerValue;
    }

    /**
     * @return the depth
     */
    public Integer getDepth() {
        return depth;
    }

    /**
     * @param depth the depth to set
     */
    public void setDepth(Integer depth) {
        this.depth = depth;
    }


}
