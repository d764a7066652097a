/*
 * Holds a nullable Boolean criterion for one named field, stored in column booleanValue under the
 * discriminator "BooleanFieldCriteria". The criterion counts as empty while its value is null.
 * copyField builds a new instance from the field name and value. setFieldsFromCopy takes only the
 * value from another criterion and keeps this one's field name.
 */
package com.belvodex.ipb.crm.domain.campaign.targetcharacteristics;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@Entity
@DiscriminatorValue("BooleanFieldCriteria")
@CanExtend
@CanInvoke
public class BooleanFieldCriteria extends FieldCriteria {

	private static final long serialVersionUID = 1L;

	@Column(name="booleanValue")
	private Boolean value;
	
	public BooleanFieldCriteria() {
		super();
	}

	public BooleanFieldCriteria(String fieldName) {
		super(fieldName);
	}
	
	public BooleanFieldCriteria(String fieldName, Boolean value) {
		super(fieldName);
		this.value = value;
	}
	
	/**
	 * Only a BooleanFieldCriteria supplies a value. Any other type, or null, fails instanceof and
	 * leaves this unchanged, and the method returns this either way.
	 */
	public FieldCriteria setFieldsFromCopy(FieldCriteria copy) {
		if (copy instanceof BooleanFieldCriteria) {
			this.setValue(((BooleanFieldCriteria) copy).getValue());
		}
		return this;
	}
	
	@Override
	public FieldCriteria copyField() {
		BooleanFieldCriteria field = new BooleanFieldCriteria();
		field.setFieldName(this.getFieldName());
		field.setValue(this.getValue());
		return field;
	}

	public boolean isEmpty() {
		if (value == null) {
			return true;
		}
		return false;
	}
	
	public Boolean getValue() {
		return value;
	}

	// Property change events are fired around this setter by PropertySupportAspect.
	public void setValue(Boolean value) {
		this.value = value;
	}

}
