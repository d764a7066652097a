package com.belvodex.ipb.bulletin.domain;

import java.io.Serializable;

/**
 * An agency or location a bulletin can be addressed to.
 */
public class BulletinSelectedValue implements Serializable {

    private static final long serialVersionUID = 1L;
}
