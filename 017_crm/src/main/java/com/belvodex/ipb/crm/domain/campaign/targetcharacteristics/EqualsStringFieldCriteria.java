/*
 * A string-set field criterion persisted as its own JPA subtype under the discriminator
 * EqualsStringFieldCriteria, with the field name and values held by its superclass; EntityCriteria
 * also builds one as a name-only probe when looking up criteria.
 */
package com.belvodex.ipb.crm.domain.campaign.targetcharacteristics;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@Entity
@DiscriminatorValue(value = "EqualsStringFieldCriteria")
@CanExtend
@CanInvoke
public class EqualsStringFieldCriteria extends StringFieldCriteria {

	private static final long serialVersionUID = 1L;

	public EqualsStringFieldCriteria() {
	}

	public EqualsStringFieldCriteria(String fieldName) {
		super(fieldName);
	}

	public EqualsStringFieldCriteria(String fieldName, Set<String> values) {
		super(fieldName, values);
	}

	@Override
	public FieldCriteria copyField() {
		EqualsStringFieldCriteria field = new EqualsStringFieldCriteria();
		field.setFieldName(this.getFieldName());
		// The copy gets its own HashSet, so adding or removing values on it leaves this
		// criterion's set unchanged.
		field.setValues(new HashSet<String>(this.getValues()));
		return field;
	}

}
