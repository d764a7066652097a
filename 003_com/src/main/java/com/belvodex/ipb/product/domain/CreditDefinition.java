package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

/**
 * Represents credit definition.
 */
@Entity
@Internal
public class CreditDefinition extends CoverageOptionDefinition {
	
}
