/*
 * Defines a string-field criterion persisted as an entity tagged with the discriminator
 * "BetweenStringFieldCriteria" and bindable to XML. Its field name and value set come from
 * StringFieldCriteria, and copyField duplicates both.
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
@DiscriminatorValue("BetweenStringFieldCriteria")
@CanExtend
@CanInvoke
public class BetweenStringFieldCriteria extends StringFieldCriteria {

	private static final long serialVersionUID = 1L;

	public BetweenStringFieldCriteria() {
		super();
	}

	public BetweenStringFieldCriteria(String fieldName) {
		super(fieldName);
	}

	public BetweenStringFieldCriteria(String fieldName, Set<String> values) {
		super(fieldName, values);
	}

	@Override
	public FieldCriteria copyField() {
		BetweenStringFieldCriteria field = new BetweenStringFieldCriteria();
		field.setFieldName(this.getFieldName());
		// The values go into a new HashSet so the copy and the original never share one set.
		// getValues must not return null here, because HashSet's copy constructor throws on null.
		field.setValues(new HashSet<String>(this.getValues()));
		return field;
	}

}
