/*
 * A persistent RelatedParty subtype with no extra fields; Broker builds on it.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

@Entity
@CanInvoke
@CanExtend
public class Producer extends RelatedParty {

}
