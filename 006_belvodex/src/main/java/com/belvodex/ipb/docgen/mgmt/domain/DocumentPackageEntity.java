/*
 * JPA entity for a document package: a named group of document mappings and event mappings, with
 * subsystem, product, generation rule and data source settings. Both child sets are mapped by the
 * children's parentPackage field, cascade every operation and load eagerly, so saving or deleting
 * a package carries its documents and events along. The list getters copy the sets, while the set
 * getters hand out the live collections that JPA tracks.
 */
package com.belvodex.ipb.docgen.mgmt.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.ForeignKey;

@Entity
@Table(name = "EPB_DOCGEN_PACKAGE")
@CanInvoke
public class DocumentPackageEntity extends BaseEntity {

	@Basic
	@Column
	private String packageName;
	
	@Basic
	@Column
	private String description;
	
	@Basic
	@Column
	private String subsystem;
	
	@Basic
	@Column
	private String product;

	@Basic
	@Column
	private String generationRule;

	public DocumentPackageEntity() {
	}

	public DocumentPackageEntity(String packageName) {
		super();
		this.packageName = packageName;
	}

	/**
	 * Initialized here so a new package starts with an empty set. Adding a mapping here also
	 * requires setting that mapping's parentPackage, since that side holds the foreign key.
	 */
	@OneToMany(mappedBy = "parentPackage", cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
	@ForeignKey(name = "FK_DOCUMENT_IN_DOCPACKAGE")
	@OrderBy("id ASC")
	private final Set<DocumentPackageMapping> documents = new HashSet<DocumentPackageMapping>();

	@OneToMany(mappedBy = "parentPackage", cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
	@ForeignKey(name = "FK_EVENT_IN_DOCPACKAGE")
	@OrderBy("id ASC")
	private final Set<DocumentEventMapping> events = new HashSet<DocumentEventMapping>();

	/**
	 * These three fields carry no annotations and are mapped with JPA defaults.
	 */
	private String dataSourceFactory;
	private String dataSourceName;
	private String dataSourceParam;
	
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGenerationRule() {
		return generationRule;
	}

	public void setGenerationRule(String generationRule) {
		this.generationRule = generationRule;
	}

	public Set<DocumentPackageMapping> getDocuments() {
		return documents;
	}

	public Set<DocumentEventMapping> getEvents() {
		return events;
	}

	/**
	 * Returns a new ArrayList copy, so adding to it does not change the mapped set.
	 */
	public List<DocumentPackageMapping> getDocumentsList() {
		return new ArrayList<>(documents);
	}

	public List<DocumentEventMapping> getEventsList() {
		return new ArrayList<>(events);
	}

	public String getEventsAsList() {
		// An empty set yields an empty string. Otherwise names are joined with a comma and space,
		// e.g. events A and B give "A, B" or "B, A", since set order is not fixed.
		if (events == null || events.size() == 0) {
			return "";
		}
		ArrayList<String> eventNames = new ArrayList<String>(events.size());
		for (DocumentEventMapping evt : events) {
			eventNames.add(evt.getEventName());
		}
		return StringUtils.join(eventNames, ", ");
	}

	@Override
	public String toString() {
		return "DocumentPackageEntity [packageName=" + packageName + ", id=" + getId() + "]";
	}

	public String getSubsystem() {
		return subsystem;
	}

	public void setSubsystem(String subsystem) {
		this.subsystem = subsystem;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getDataSourceFactory() {
		return dataSourceFactory;
	}

	public void setDataSourceFactory(String dataSourceFactory) {
		this.dataSourceFactory = dataSourceFactory;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public String getDataSourceParam() {
		return dataSourceParam;
	}

	public void setDataSourceParam(String dataSourceParam) {
		this.dataSourceParam = dataSourceParam;
	}

}
