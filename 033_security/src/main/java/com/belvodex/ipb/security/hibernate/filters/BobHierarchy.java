package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.hibernate.annotations.ParamDef;

/**
 * A row of the book-of-business hierarchy: an agency or location code and the code it belongs to. The data filters
 * (bobFilter, brandFilter) that entities name are defined here.
 */
@Entity
@Table(name = "BOB_HIERARCHY")
@FilterDefs({
    @FilterDef(name = BobFilterConfiguration.BOB_FILTER,
            parameters = @ParamDef(name = BobFilterConfiguration.PRODUCER_CDS, type = "string")),
    @FilterDef(name = "brandFilter", parameters = @ParamDef(name = "accessibleBrands", type = "string")) })
@Internal
public class BobHierarchy {

    @Id
    @Column(name = "CODE")
    private String code;

    @Column(name = "PARENT_CODE")
    private String parentCode;

    public BobHierarchy() {
    }

    public BobHierarchy(String code, String parentCode) {
        this.code = code;
        this.parentCode = parentCode;
    }
}
