package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

/**
 * Represents limit definition.
 */
@Entity
@Internal
public class LimitDefinition extends CoverageOptionDefinition {

}
