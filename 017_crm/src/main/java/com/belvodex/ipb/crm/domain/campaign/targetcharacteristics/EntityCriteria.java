/*
 * Holds the campaign targeting criteria for one named entity: the entity name, an optional flag
 * about active policyholders, and a list of field criteria that is persisted as child rows and
 * serialized to XML. New criteria merge into an equal existing entry instead of being duplicated,
 * can be looked up by field name, and empty ones can be pruned. Equality and hash codes depend on
 * the name and the ordered list.
 */
package com.belvodex.ipb.crm.domain.campaign.targetcharacteristics;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

import org.hibernate.annotations.Cascade;

// Change tracking for getters and setters is woven in by PropertySupportAspect.
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@Embeddable
@CanInvoke
@CanExtend
public class EntityCriteria implements FieldCriteriaList, Serializable, Observable {

	private static final long serialVersionUID = 1L;

	private static final String FK_NAME = "FK_CRITERIA";

	private String entityName;

	private Boolean excludeActivePolicyholders;

	/**
	 * Children are saved and deleted with this object, and removing an entry from the list deletes
	 * its row; rows link back through the criteria_id column.
	 */
	@XmlElementRef
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "criteria_id", referencedColumnName = "id")
	@Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	private List<FieldCriteria> fieldCriterias = new LinkedList<FieldCriteria>();

	public EntityCriteria() {
	}

	public EntityCriteria(String entityName) {
		this.entityName = entityName;
		this.fieldCriterias = new LinkedList<FieldCriteria>();
	}

	/**
	 * The given list is stored as is, not copied, so later changes made through the caller's
	 * reference show up here.
	 */
	public EntityCriteria(String entityName, List<FieldCriteria> fieldCriterias) {
		this.entityName = entityName;
		this.fieldCriterias = fieldCriterias;
	}

	@Override
	public void addFieldCriteria(FieldCriteria fieldCriteria) {
		// An equal entry already in the list is updated in place from the new one, so it keeps its
		// position and no second equal entry is added; otherwise the new criterion is appended.
		if (fieldCriterias.contains(fieldCriteria)) {
			FieldCriteria existing = fieldCriterias.get(fieldCriterias.indexOf(fieldCriteria));
			existing.setFieldsFromCopy(fieldCriteria);
		} else {
			this.fieldCriterias.add(fieldCriteria);
		}
	}

	@Override
	public FieldCriteria getFieldCriteriaByFieldName(String fieldName) {
		// A probe carrying only the field name is matched with equals, and the first stored entry
		// equal to it is returned, or null when none is.
		FieldCriteria tempFieldCriteria = new EqualsStringFieldCriteria(fieldName);
		if (this.fieldCriterias.contains(tempFieldCriteria)) {
			return this.fieldCriterias.get(this.fieldCriterias.indexOf(tempFieldCriteria));
		} else {
			return null;
		}
	}

	@Override
	public List<FieldCriteria> getFieldCriterias() {
		return fieldCriterias;
	}

	public void setFieldCriterias(List<FieldCriteria> fieldCriterias) {
		this.fieldCriterias = fieldCriterias;
	}

	@Override
	public void cleanEmptyFieldCriterias() {
		// Removal goes through the iterator, since removing from the list directly while looping
		// would throw ConcurrentModificationException.
		Iterator<FieldCriteria> it = fieldCriterias.iterator();
		while (it.hasNext()) {
			FieldCriteria criteria = it.next();
			if (criteria.isEmpty()) {
				it.remove();
			}
		}
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EntityCriteria that = (EntityCriteria) o;

		if (entityName.equals(that.entityName)) {
			// List equality is order-sensitive, so lists [a, b] and [b, a] make two criteria
			// unequal even with the same entity name.
			if (fieldCriterias.equals(that.fieldCriterias)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		int result = entityName.hashCode();
		result = 31 * result + fieldCriterias.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "EntityCriteria{" +
				"entityName='" + entityName + '\'' +
				", fieldCriterias=" + fieldCriterias +
				'}';
	}

	public Boolean getExcludeActivePolicyholders() {
		return excludeActivePolicyholders;
	}

	public void setExcludeActivePolicyholders(Boolean excludeActivePolicyholders) {
		this.excludeActivePolicyholders = excludeActivePolicyholders;
	}
}
