package com.belvodex.ipb.bulletin.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * A bulletin (a notice shown to the users of some agencies and locations).
 */
@Entity
public class Bulletin extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
