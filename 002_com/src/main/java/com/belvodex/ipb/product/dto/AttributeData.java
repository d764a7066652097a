package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

/**
 * The value of one attribute of a component instance.
 */
@Internal
public class AttributeData implements Serializable {

    private static final long serialVersionUID = 1L;
}
