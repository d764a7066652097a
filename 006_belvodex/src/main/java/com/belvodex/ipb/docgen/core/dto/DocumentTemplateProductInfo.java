/*
 * Holds a row id and one subsystem and product pair, set only through the constructor and read
 * back through getters. A template with several extra pairs needs one instance per pair.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * One subsystem and product pair a template supports besides its own.
 */
@CanInvoke
public class DocumentTemplateProductInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String subsystem;
    private String product;

    public DocumentTemplateProductInfo(Long id, String subsystem, String product) {
        this.id = id;
        this.subsystem = subsystem;
        this.product = product;
    }

    public Long getId() {
        return id;
    }

    public String getSubsystem() {
        return subsystem;
    }

    public String getProduct() {
        return product;
    }

}
