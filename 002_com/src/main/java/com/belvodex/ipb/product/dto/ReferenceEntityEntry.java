package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * Points at a persisted root entity: its class name and id. Built by the "select new" queries of
 * the product DAOs.
 */
@CanInvoke
public class ReferenceEntityEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entityClassName;
    private Long id;

    public ReferenceEntityEntry(String entityClassName, Long id) {
        this.entityClassName = entityClassName;
        this.id = id;
    }

    public String getEntityClassName() {
        return entityClassName;
    }

    public Long getId() {
        return id;
    }
}
