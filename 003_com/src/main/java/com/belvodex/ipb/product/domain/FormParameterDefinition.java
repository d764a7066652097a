/*
 * Maps a parameter with a name and a description to a JPA entity with two text columns.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A parameter of a form definition, kept in the form's parameter list.
 */
@Entity
@CanInvoke
public class FormParameterDefinition extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Both columns are declared 255 characters long, so the schema caps name and description at
     * that length.
     */
    @Column(length = 255)
    private String name;

    @Column(length = 255)
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
