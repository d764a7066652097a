package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Entity;

/**
 * FormParameter entity.
 * Setters fire property change events through the woven PropertySupportAspect.
 * @deprecated
 */


@Entity
@Deprecated
@CanInvoke
@CanExtend
public class FormParameter extends UniqueBaseEntity implements Numbered, Observable {

    /** Serial version UID. */
    private static final long serialVersionUID = 5840211558470151952L;
    
    /** The sequence number. */
    private Integer seqNo;

    /** The value. */
    private String value;

    /**
     * Accepts null; no ordering or uniqueness of sequence numbers is checked here.
     */
    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * Implements Numbered; returns null when built with the no-argument constructor and no setter
     * call.
     */
    @Override
    public Integer getSeqNo() {
        return seqNo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    
    /**
     * Instantiates a new form parameter.
     */
	public FormParameter() {
    }

    /**
     * Instantiates a new form parameter.
     *
     * @param seqNo
     *            the sequence number
     * @param value
     *            the value
     */
    public FormParameter(Integer seqNo, String value) {
        // Assigns fields directly instead of calling the setters, so any setter-side handling is
        // bypassed during construction.
        this.seqNo = seqNo;
        this.value = value;
    }
    
}
