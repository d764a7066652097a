package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A row of the book-of-business hierarchy (table BOB_HIERARCHY), which bobFilter and its recursive queries read: an
 * agency or location code and the code it belongs to.
 */
@Entity
@Table(name = "BOB_HIERARCHY")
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
