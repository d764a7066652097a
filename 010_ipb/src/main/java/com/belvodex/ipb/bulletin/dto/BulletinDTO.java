package com.belvodex.ipb.bulletin.dto;

import java.io.Serializable;

/**
 * A bulletin as search results list it.
 */
public class BulletinDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
