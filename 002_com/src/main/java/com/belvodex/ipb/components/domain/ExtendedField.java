package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.datatypes.ResultStatus;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * <pre>
 * This entity is used to store extended field data (extended through extended component) in database.
 * Currently it supports dynamic (not compile-time type-safe) database mapping of the following types:
 *  BigDecimal, Date, Integer, String and Boolean.
 *  
 * The parent ExtendedField entity contains the following pieces of information:
 *  - extendedFieldCd: the code of the extension field
 *  - fields (stringValue, dateValue, booleanValue, integerValue, bigDecimalValue): 
 *      represent the real values stored in the table. 
 * </pre>
 *
 */
@Entity
@CanInvoke
public class ExtendedField extends BaseEntity implements Cloneable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Mandatory column; the code also appears in the getValue error message.
	 */
	@Column(nullable = false)
	private String extendedFieldCd;
	/**
	 * At most one of these five values should be non-null. The setters do not enforce this; only
	 * getValue checks it.
	 */
	private String stringValue;
	private Date dateValue;
	private Boolean booleanValue;
	private BigDecimal bigDecimalValue;
	private Integer integerValue;

	/**
	 * Returns whichever single typed value is set, or null when none is. Two or more set values
	 * throw ProcessingException naming extendedFieldCd, so check order does not matter.
	 */
	public Object getValue() {
		Object value = null;
		int counter = 0;
		if (stringValue != null) {
			value = stringValue;
			counter++;
		}
		if (booleanValue != null) {
			value = booleanValue;
			counter++;
		}
		if (integerValue != null) {
			value = integerValue;
			counter++;
		}
		if (bigDecimalValue != null) {
			value = bigDecimalValue;
			counter++;
		}
		if (dateValue != null) {
			value = dateValue;
			counter++;
		}

		if (counter > 1) {
			ResultStatus resultStatus = new ResultStatus();
			Message message = new Message();
			message.setMessage("More than one value found in extended field " + extendedFieldCd);
			resultStatus.addMessage(message);
			throw new ProcessingException(resultStatus);
		}

		return value;
	}

	public BigDecimal getBigDecimalValue() {
		return bigDecimalValue;
	}

	public void setBigDecimalValue(BigDecimal bigDecimalValue) {
		this.bigDecimalValue = bigDecimalValue;
	}

	public Integer getIntegerValue() {
		return integerValue;
	}

	public void setIntegerValue(Integer integerValue) {
		this.integerValue = integerValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public Date getDateValue() {
		return dateValue;
	}

	public void setDateValue(Date dateValue) {
		this.dateValue = dateValue;
	}

	public Boolean getBooleanValue() {
		return booleanValue;
	}

	public void setBooleanValue(Boolean booleanValue) {
		this.booleanValue = booleanValue;
	}

	public String getExtendedFieldCd() {
		return extendedFieldCd;
	}

	public void setExtendedFieldCd(String extendedFieldCd) {
		this.extendedFieldCd = extendedFieldCd;
	}

	/**
	 * Object.clone copies field references only, so the clone shares the same Date and BigDecimal
	 * instances.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
}
