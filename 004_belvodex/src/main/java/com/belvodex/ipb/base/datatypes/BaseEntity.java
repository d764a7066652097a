package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.hibernate.annotations.ParamDef;

/**
 * The superclass of the persistent entities: a generated numeric id. It declares the data filters the entities
 * apply: the book of business (the producer codes the user may see) and the brands the user may see ('NONE'
 * among them lets every brand pass).
 */
@MappedSuperclass
@FilterDefs({
        @FilterDef(name = "bobFilter", parameters = @ParamDef(name = "producerCds", type = "string")),
        @FilterDef(name = "brandFilter", parameters = @ParamDef(name = "accessibleBrands", type = "string"),
                defaultCondition = "('NONE' in (:accessibleBrands) or brandCd in (:accessibleBrands) or brandCd is null)") })
public abstract class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
