package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import javax.persistence.Entity;

/**
 * A version of a quote.
 */
@Entity
public class QuoteVersion extends BaseEntity {

}
