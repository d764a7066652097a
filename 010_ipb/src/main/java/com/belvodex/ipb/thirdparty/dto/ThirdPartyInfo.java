package com.belvodex.ipb.thirdparty.dto;

import java.io.Serializable;

/**
 * A third party as search results list it.
 */
public class ThirdPartyInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
