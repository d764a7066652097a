/*
 * JPA entity for one coverage: its external and internal codes, a validity term, whether it
 * applies to the product or to a risk item, and the option definitions it owns. The options live
 * in their own table and point back through the COVDEF_ID column. Every persistence operation on a
 * coverage cascades to its options.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Term;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.ForeignKey;

@Entity
@Internal
public class CoverageDefinition extends BaseEntity {

	/**
	 * The schema caps both codes at 20 characters, so longer values fail when written.
	 */
	@Column(length = 20)
	private String coverageCd;

	@Column(length = 20)
	private String internalCoverageCd;

	private Term validityTerm;

	/**
	 * Stored as the constant name, so renaming a ProductEntityApplicability constant breaks
	 * existing rows; "riskItem" fits in the 20 characters.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private ProductEntityApplicability applicableTo;

	/**
	 * There is no mappedBy, so this side owns the link and fills COVDEF_ID on each option row.
	 * Removing an option from the list detaches it, but cascade ALL alone does not delete it.
	 */
	@OneToMany(cascade = CascadeType.ALL)
	@JoinColumn(name = "COVDEF_ID")
	@ForeignKey(name = "FK_CovDef_CovOptDef")
	private List<CoverageOptionDefinition> coverageOptions;

	public ProductEntityApplicability getApplicableTo() {
		return applicableTo;
	}

	public void setApplicableTo(ProductEntityApplicability applicableTo) {
		this.applicableTo = applicableTo;
	}

	public String getCoverageCd() {
		return coverageCd;
	}

	public void setCoverageCd(String coverageCd) {
		this.coverageCd = coverageCd;
	}

	public String getInternalCoverageCd() {
		return internalCoverageCd;
	}

	public void setInternalCoverageCd(String internalCoverageCd) {
		this.internalCoverageCd = internalCoverageCd;
	}

	/**
	 * Returns the stored list itself, which is null until set. FormDefinition's list getter, by
	 * contrast, creates an empty list.
	 */
	public List<CoverageOptionDefinition> getCoverageOptions() {
		return coverageOptions;
	}

	public void setCoverageOptions(List<CoverageOptionDefinition> coverageOptions) {
		this.coverageOptions = coverageOptions;
	}

	public Term getValidityTerm() {
		return validityTerm;
	}

	public void setValidityTerm(Term validityTerm) {
		this.validityTerm = validityTerm;
	}

}
