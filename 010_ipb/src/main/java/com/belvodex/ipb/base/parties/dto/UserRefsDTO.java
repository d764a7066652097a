package com.belvodex.ipb.base.parties.dto;

import java.io.Serializable;

/**
 * One page of user references.
 */
public class UserRefsDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
