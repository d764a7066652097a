package com.belvodex.ipb.bulletin.dto;

import java.io.Serializable;

/**
 * What a bulletin search looks for.
 */
public class BulletinSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;
}
