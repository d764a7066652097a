/*
 * A Provider subtype with no extra fields, which exposes Underwriter as its lookup name constant.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class Underwriter extends Provider {

    public static final String LOOKUP_NAME="Underwriter";
}
