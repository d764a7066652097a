/*
 * Contract for an owner of field criteria: add one, look one up by field name, list them all, and
 * drop those that count as empty.
 */
package com.belvodex.ipb.crm.domain.campaign.targetcharacteristics;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
@CanExtend
public interface FieldCriteriaList {

	public void addFieldCriteria(FieldCriteria fieldCriteria);

	public FieldCriteria getFieldCriteriaByFieldName(String fieldName);

	public List<FieldCriteria> getFieldCriterias();

	public void cleanEmptyFieldCriterias();
}
