/*
 * Carries the values a package run is composed from and is written to XML through field-level JAXB
 * annotations. Because the access type is NONE, only the annotated fields are written. The event
 * constructor copies six event values into fields. The documents list is replaced later through
 * setDocuments, and setDocumentInfo keeps templateIds in step with the template list.
 * introspectInternal adds the document and on-demand field classes to the caller's class list.
 */
package com.belvodex.docgen.storage.impl;

import com.belvodex.docgen.api.storage.BaseDocgenDataSource;
import com.belvodex.docgen.api.storage.DocgenDocument;
import com.belvodex.docgen.api.storage.ondemand.BaseDocgenOnDemandFields;
import com.belvodex.docgen.api.storage.ondemand.DocgenOnDemandFields;
import com.belvodex.docgen.api.storage.ondemand.WithDocumentTemplateInfo;
import com.belvodex.docgen.api.storage.ondemand.WithOnDemandFields;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The data a document is composed from: the docgen event (what happened to which entity), the
 * documents of the package, the templates and the on-demand fields the user entered. Written as
 * XML by MOXy (see jaxb.properties beside it).
 */
@XmlRootElement(name = "DataSource")
@XmlAccessorType(XmlAccessType.NONE)
@CanExtend
public class EventDocgenDataSource extends BaseDocgenDataSource implements WithOnDemandFields, WithDocumentTemplateInfo {

	private static final long serialVersionUID = 1L;

	@XmlElement
	private String name;

	@XmlElement
	private String eventName;

	@XmlElement
	private String docgenTicket;

	@XmlElement
	private String subsystem;

	@XmlElement
	private String productCd;

	@XmlElement
	private String entityType;

	@XmlElement
	private String entityRefNo;

	/**
	 * Written as a documents wrapper with one document element per entry. It starts as an empty
	 * list rather than null.
	 */
	@XmlElementWrapper(name = "documents")
	@XmlElement(name = "document")
	private List<DocgenDocument> documents = new ArrayList<DocgenDocument>();

	/**
	 * Only the template ids are written. The list is rebuilt from documentInfo by setDocumentInfo
	 * and has no setter of its own.
	 */
	@XmlElementWrapper(name = "templates")
	@XmlElement(name = "template")
	private List<String> templateIds = new ArrayList<String>();

	@XmlElement(type = BaseDocgenOnDemandFields.class)
	private DocgenOnDemandFields onDemandFields;

	/**
	 * This field has no annotation, so under access type NONE it is not written to XML. Only the
	 * templateIds derived from it reach the output.
	 */
	private List<DocumentTemplateInfo> documentInfo;

	/**
	 * For JAXB only.
	 */
	public EventDocgenDataSource() {
		super();
	}

	public EventDocgenDataSource(String name, DocgenEventEntity event) {
		super(event);
		this.name = name;
		// A null event leaves the six event fields null. The schema factory calls this constructor
		// with a null event.
		if (event != null) {
			eventName = event.getEventName();
			docgenTicket = event.getDocgenTicket();
			subsystem = event.getSubsystem();
			productCd = event.getProductCd();
			entityType = event.getEntityType();
			entityRefNo = event.getEntityRefNo();
		}
	}

	public List<DocgenDocument> getDocuments() {
		return documents;
	}

	public void setDocuments(List<DocgenDocument> documents) {
		this.documents = documents;
	}

	@Override
	public DocgenOnDemandFields getOnDemandFields() {
		return onDemandFields;
	}

	@Override
	public void setOnDemandFields(DocgenOnDemandFields onDemandFields) {
		this.onDemandFields = onDemandFields;
	}

	@Override
	public List<DocumentTemplateInfo> getDocumentInfo() {
		return documentInfo;
	}

	@Override
	public void setDocumentInfo(List<DocumentTemplateInfo> documentInfo) {
		this.documentInfo = documentInfo;
		// A new list replaces the old ids rather than adding to them. For example, templates T1
		// and T2 give exactly [T1, T2], in list order. documentInfo must not be null, since the
		// loop iterates it after the field is set.
		templateIds = new ArrayList<String>();
		for (DocumentTemplateInfo template : documentInfo) {
			templateIds.add(template.getTemplateId());
		}
	}

	@Override
	public void introspectInternal(List<Class<?>> classes) {
		// Adds the classes of the document entries and of the on-demand field implementation to
		// the list the caller passes in.
		classes.add(DocgenDocument.class);
		classes.add(BaseDocgenOnDemandFields.class);
	}

}
