/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.belvodex.ipb.ead.common.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

@Internal
public class EndOfDto implements Serializable {

}
