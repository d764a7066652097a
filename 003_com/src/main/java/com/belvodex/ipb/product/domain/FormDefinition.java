/*
 * JPA entity for a form carrying a product code. It holds codes, a validity term, applicability to
 * the product or a risk item, a warranty owner and an ordered list of parameter definitions it
 * owns. @DiscriminatorColumn adds a type column so subclasses of this extendable class can share
 * its mapping. The getters for the validity term and the parameter list create empty values on
 * first access. Callers therefore always get a non-null object they can change in place.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Term;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.IndexColumn;

/**
 * Represents form definition.
 */
@Entity
@DiscriminatorColumn
@CanExtend
@CanInvoke
public class FormDefinition extends BaseEntity {

	/**
	 * Names the join column on the parameter table that points back to this form.
	 */
	private static final String FK_NAME = "FormDefinition_ID"; 
	/**
	 * The only String column declared non-null, so a form must have a code before it is saved.
	 */
	@Column(length = 30, nullable = false)
	private String formCd;

	private String name;

	@Column(length = 30)
	private String description;

	private Term validityTerm;

	private Integer multiplicity;

	private String productCd;

	/**
	 * Declared non-null but typed Boolean, so leaving it null fails only when the row is written.
	 */
	@Column(nullable = false)
	private Boolean mandatoryInd;

	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private ProductEntityApplicability applicableTo;

	@Column(length = 20)
	private String applicableCoverageCd;

	/**
	 * Stored by constant name without a length, so renaming a WarrantyOwner constant breaks
	 * existing rows.
	 */
	@Enumerated(EnumType.STRING)
	private WarrantyOwner warrantyOwner;

	private Boolean supplementalTextInd;

	/**
	 * Loaded eagerly with the form and cascaded in both JPA and Hibernate terms. The seqIdx column
	 * stores each parameter's list position, so order survives a reload.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.ALL)
	@JoinColumn(name = FK_NAME)
	@ForeignKey(name="FK_FormDef_ParamDef")
	@IndexColumn(name = "seqIdx")
	private List<FormParameterDefinition> parameterDefinitions;
	
	/**
	 * Every new form starts with type code "FORM" unless a setter changes it.
	 */
	private String formTypeCd = "FORM"; 
	
	public String getFormTypeCd() {
		return formTypeCd;
	}

	public void setFormTypeCd(String formTypeCd) {
		this.formTypeCd = formTypeCd;
	}
	
	public String getApplicableCoverageCd() {
		return applicableCoverageCd;
	}

	public void setApplicableCoverageCd(String applicableCoverageCd) {
		this.applicableCoverageCd = applicableCoverageCd;
	}

	public ProductEntityApplicability getApplicableTo() {
		return applicableTo;
	}

	public void setApplicableTo(ProductEntityApplicability applicableTo) {
		this.applicableTo = applicableTo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFormCd() {
		return formCd;
	}

	public void setFormCd(String formCd) {
		this.formCd = formCd;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Replaces a null term with a new Term and keeps it. After setValidityTerm(null), the next get
	 * returns a fresh empty Term rather than null.
	 */
	public Term getValidityTerm() {
		if (validityTerm == null) {
			validityTerm = new Term();
		}
		return validityTerm;
	}

	public void setValidityTerm(Term validityTerm) {
		this.validityTerm = validityTerm;
	}

	public Integer getMultiplicity() {
		return multiplicity;
	}

	public void setMultiplicity(Integer multiplicity) {
		this.multiplicity = multiplicity;
	}

	public Boolean getMandatoryInd() {
		return mandatoryInd;
	}

	public void setMandatoryInd(Boolean mandatoryInd) {
		this.mandatoryInd = mandatoryInd;
	}

	public WarrantyOwner getWarrantyOwner() {
		return warrantyOwner;
	}

	public void setWarrantyOwner(WarrantyOwner warrantyOwner) {
		this.warrantyOwner = warrantyOwner;
	}

	public Boolean getSupplementalTextInd() {
		return supplementalTextInd;
	}

	public void setSupplementalTextInd(Boolean supplementalTextInd) {
		this.supplementalTextInd = supplementalTextInd;
	}

	/**
	 * Lazily creates and keeps an empty ArrayList, so callers can add parameters directly.
	 * setParameterDefinitions(null) is undone on the next call.
	 */
	public List<FormParameterDefinition> getParameterDefinitions() {
		if (parameterDefinitions == null) {
			parameterDefinitions = new ArrayList<FormParameterDefinition>();
		}
		return parameterDefinitions;
	}

	public void setParameterDefinitions(List<FormParameterDefinition> parameterDefinitions) {
		this.parameterDefinitions = parameterDefinitions;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}
}
