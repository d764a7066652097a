package com.belvodex.ipb.base.parties.dto;

import java.io.Serializable;

/**
 * What a user search looks for.
 */
public class UserSearchInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
