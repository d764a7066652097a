package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import javax.persistence.Entity;

/**
 * A variation of a quote.
 */
@Entity
public class QuoteVariation extends UniqueBaseEntity {

}
