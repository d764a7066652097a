/*
 * Holds the validation and input rules for an attribute: disabled and mandatory flags, length
 * bounds, a regular expression, wording case and a default value. It is embedded in an owning JPA
 * entity rather than stored in its own table. The copy constructor duplicates every field,
 * including the one JPA does not persist.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.Mergeable;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Transient;

@Embeddable
@CanInvoke
public class AttributeConstraints implements Serializable, Mergeable {

	private static final long serialVersionUID = 1L;
	private Boolean disabledInd;
	private Boolean mandatoryInd;
	private Integer minLength;
	private Integer maxLength;
	/**
	 * Not persisted by JPA, so it is lost after a database round trip; copies made in memory still
	 * carry it.
	 */
	@Transient
	private Integer defaultMaxLength;
    private String regExp;
    
    /**
     * Stored as the enum constant's name in a column of at most 20 characters.
     */
    @Column(length = 20)
	@Enumerated(EnumType.STRING)
    private WordingCase wordingCase;

    private String defaultValue;

    public AttributeConstraints(){}
    
    /**
     * A null source leaves every field null, which is the same as the no-argument constructor.
     */
    public AttributeConstraints(AttributeConstraints attributeConstraints) {
    	copyValues(attributeConstraints);
	}

	private void copyValues(AttributeConstraints attributeConstraints) {
		if(attributeConstraints==null){
			return;
		}
		disabledInd = attributeConstraints.getDisabledInd();
		mandatoryInd = attributeConstraints.getMandatoryInd();
		minLength = attributeConstraints.getMinLength();
		maxLength = attributeConstraints.getMaxLength();
		defaultMaxLength = attributeConstraints.getDefaultMaxLength();
		regExp = attributeConstraints.getRegExp();
		wordingCase = attributeConstraints.getWordingCase();
		defaultValue = attributeConstraints.getDefaultValue();
	}

	public Boolean getDisabledInd() {
		return disabledInd;
	}

	public void setDisabledInd(Boolean disabledInd) {
		this.disabledInd = disabledInd;
	}

	public Boolean getMandatoryInd() {
		return mandatoryInd;
	}

	public void setMandatoryInd(Boolean mandatoryInd) {
		this.mandatoryInd = mandatoryInd;
	}

	public Integer getMinLength() {
		return minLength;
	}

	public void setMinLength(Integer minLength) {
		this.minLength = minLength;
	}

	public Integer getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}

	public Integer getDefaultMaxLength() {
        return defaultMaxLength;
    }

    public void setDefaultMaxLength(Integer defaultMaxLength) {
        this.defaultMaxLength = defaultMaxLength;
    }

    /**
     * Returns the empty string rather than null when no expression is set, so callers can test its
     * length without a null check.
     */
    public String getRegExp() {
		if (regExp == null)
			return "";
		return regExp;
	}

	public void setRegExp(String regExp) {
		this.regExp = regExp;
	}

	public WordingCase getWordingCase() {
		return wordingCase;
	}

	public void setWordingCase(WordingCase wordingCase) {
		this.wordingCase = wordingCase;
	}

	/**
	 * Same null-to-empty-string rule as getRegExp.
	 */
	public String getDefaultValue() {
		if (defaultValue == null) {
			return "";
		}
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Returns null for every instance; these constraints supply no merge identifier.
	 */
	@Override
	public String uniqueMergeId() {
		return null;
	}

}
