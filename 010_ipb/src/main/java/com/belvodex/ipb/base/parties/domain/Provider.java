/*
 * A persistent RelatedParty subtype with no extra fields; Underwriter extends it.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class Provider extends RelatedParty {
   
}
