package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Base of the CRM data transfer objects: the id of the entity the object was built from.
 */
@CanInvoke
@CanExtend
public abstract class BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    protected BaseDTO() {
    }

    protected BaseDTO(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
