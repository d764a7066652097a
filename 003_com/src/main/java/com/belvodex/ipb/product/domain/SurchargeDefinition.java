/*
 * Concrete surcharge option; it adds nothing to the inherited fields.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

@Entity
@Internal
public class SurchargeDefinition extends CoverageOptionDefinition {

}
