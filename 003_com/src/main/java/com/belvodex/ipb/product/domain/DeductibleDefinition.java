package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

/**
 * Represents deductible definition.
 */
@Entity
@Internal
public class DeductibleDefinition extends CoverageOptionDefinition {

}
