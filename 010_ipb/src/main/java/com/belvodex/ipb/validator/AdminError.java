package com.belvodex.ipb.validator;

import java.io.Serializable;

/**
 * A problem an administration validator found.
 */
public class AdminError implements Serializable {

    private static final long serialVersionUID = 1L;
}
