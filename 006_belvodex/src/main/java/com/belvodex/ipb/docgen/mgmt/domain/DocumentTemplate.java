/*
 * JPA entity for one document template row in EPB_DOCGEN_TEMPLATES. It holds the template's
 * identity, file locations, lifecycle dates and data-source settings as plain properties. Delivery
 * channels are stored as a single comma-separated string in Delivery. They are exposed as a list
 * of DeliveryChannel objects built from a lookup list, which the caller must supply first through
 * setDeliveryChannelsLookup. That built list is cached in a transient field: callers toggle its
 * selection flags, then call updateDeliveryChannelsConfig to write the selected codes back into
 * Delivery.
 */
package com.belvodex.ipb.docgen.mgmt.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateLanguageInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateProductInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.apache.commons.lang3.StringUtils;

/**
 * SINGLE_TABLE inheritance means any subclass entity stores its own columns in this same table
 * rather than in a joined one.
 */
@Entity
@Table(name = "EPB_DOCGEN_TEMPLATES")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@CanInvoke
@CanExtend
public class DocumentTemplate extends BaseEntity {
	private static final long serialVersionUID = 3L;

	/**
	 * Mapped as unique and non-null, so a template without an id, or with an id already in use, is
	 * rejected when the row is written.
	 */
	@Column(unique = true, nullable = false)
	private String TemplateId;
	private String Description;
	private String Product;
	private String Engine;
	private String Subsystem;
	private String TemplateUri;
	private String TemplateUri2;
	private String FileRepositoryId;
	private String DocType;
	private String Folder;
	private String PaperType;
	private String LOB;
	private String EntityType;
	private Boolean IsGeneratedOnDemand;
	private Boolean IsActive;
	private String TemplateStatus;
	private String TemplateVersion;
	@Temporal(TemporalType.TIMESTAMP)
	private Date EffectiveAt;
	@Temporal(TemporalType.TIMESTAMP)
	private Date ExpiresAt;
	/**
	 * Persisted form of the channel selection: the selected channel codes joined by commas, such
	 * as "EMAIL,PRINT", or null when the configuration was cleared.
	 */
	private String Delivery;
	private String TemplateFieldsUri;
	private String DocumentName;
	private String EfolderEntityType;
	private String TemplateFieldsRepositoryId;
	private String TemplateFieldsFileName;
	/**
	 * The three data-source values are stored as free strings; this class neither checks nor
	 * interprets them.
	 */
	private String dataSourceFactory;
	private String dataSourceName;
	private String dataSourceParam;
	/**
	 * Not persisted: the full set of available channels, supplied by the caller before
	 * getDeliveryChannelsConfig can build its list.
	 */
	@Transient
	private List<CodeValue> deliveryChannelsLookup;
	/**
	 * Not persisted: cache built once by getDeliveryChannelsConfig and written back by
	 * updateDeliveryChannelsConfig.
	 */
	@Transient
	private List<DeliveryChannel> supportedDeliveryChannels;
	/**
	 * Not persisted, so products and languages must be loaded and saved by the caller through
	 * their own entities.
	 */
	@Transient
	private List<DocumentTemplateProductInfo> templateProductsList;
	@Transient
	private List<DocumentTemplateLanguageInfo> templateLanguagesList;

	
	public String getTemplateId() {
		return TemplateId;
	}

	public void setTemplateId(String templateId) {
		TemplateId = templateId;
	}

	public String getProduct() {
		return Product;
	}

	public void setProduct(String product) {
		Product = product;
	}

	public String getEngine() {
		return Engine;
	}

	public void setEngine(String engine) {
		Engine = engine;
	}

	public String getSubsystem() {
		return Subsystem;
	}

	public void setSubsystem(String subsystem) {
		Subsystem = subsystem;
	}

	public String getTemplateUri() {
		return TemplateUri;
	}

	public void setTemplateUri(String templateUri) {
		TemplateUri = templateUri;
	}

	public String getTemplateUri2() {
		return TemplateUri2;
	}

	public void setTemplateUri2(String templateUri2) {
		TemplateUri2 = templateUri2;
	}

	public String getFileRepositoryId() {
		return FileRepositoryId;
	}

	public void setFileRepositoryId(String fileRepositoryId) {
		FileRepositoryId = fileRepositoryId;
	}

	public String getDocType() {
		return DocType;
	}

	public void setDocType(String docType) {
		DocType = docType;
	}

	public String getFolder() {
		return Folder;
	}

	public void setFolder(String folder) {
		Folder = folder;
	}

	public String getPaperType() {
		return PaperType;
	}

	public void setPaperType(String paperType) {
		PaperType = paperType;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getLOB() {
		return LOB;
	}

	public void setLOB(String lob) {
		LOB = lob;
	}

	public String getEntityType() {
		return EntityType;
	}

	public void setEntityType(String entityType) {
		EntityType = entityType;
	}

	public Boolean getIsGeneratedOnDemand() {
		return IsGeneratedOnDemand;
	}

	public void setIsGeneratedOnDemand(Boolean isGeneratedOnDemand) {
		IsGeneratedOnDemand = isGeneratedOnDemand;
	}

	public Boolean getIsActive() {
		return IsActive;
	}

	public void setIsActive(Boolean isActive) {
		IsActive = isActive;
	}

	public String getTemplateStatus() {
		return TemplateStatus;
	}

	public void setTemplateStatus(String templateStatus) {
		TemplateStatus = templateStatus;
	}

	public String getTemplateVersion() {
		return TemplateVersion;
	}

	public void setTemplateVersion(String templateVersion) {
		TemplateVersion = templateVersion;
	}

	public Date getEffectiveAt() {
		return EffectiveAt;
	}

	public void setEffectiveAt(Date effectiveAt) {
		EffectiveAt = effectiveAt;
	}

	public Date getExpiresAt() {
		return ExpiresAt;
	}

	public void setExpiresAt(Date expiresAt) {
		ExpiresAt = expiresAt;
	}

	public String getDelivery() {
		return Delivery;
	}

	public void setDelivery(String delivery) {
		Delivery = delivery;
	}
	
	public List<CodeValue> getDeliveryChannelsLookup() {
		return deliveryChannelsLookup;
	}

	public void setDeliveryChannelsLookup(List<CodeValue> deliveryChannels) {
		deliveryChannelsLookup = deliveryChannels;
	}

	/**
	 * Once the list is built, later calls return the cached list unchanged, even if Delivery or
	 * the lookup has changed since.
	 */
	public List<DeliveryChannel> getDeliveryChannelsConfig() {
		if (supportedDeliveryChannels != null) return supportedDeliveryChannels;
		// Building the list needs the lookup, so calling this before setDeliveryChannelsLookup
		// fails instead of returning an empty list.
		if (deliveryChannelsLookup == null) throw new IllegalStateException("Error: getDeliveryChannelsConfig():deliveryChannelsLookup is not set. Please do setDeliveryChannelsLookup() first. You should look up delivery channels using docGenCoreManagementService.");
		HashSet<String> lookupSelected = new HashSet<String>();
		if (Delivery != null) {
			// StringUtils.split skips empty tokens, so "EMAIL,,PRINT" yields two codes. Tokens are
			// not trimmed, so " PRINT" would not match the code "PRINT".
			String[] selected_channels = StringUtils.split(Delivery, ",");
			for (String ch : selected_channels) lookupSelected.add(ch);
		}
		supportedDeliveryChannels = new ArrayList<DeliveryChannel>();
		// The list has one entry per lookup entry, in lookup order, and codes in Delivery with no
		// lookup entry are dropped. For example, lookup EMAIL, PRINT, FAX with Delivery
		// "PRINT,SMS" gives three channels with only PRINT selected.
		for (CodeValue cv : deliveryChannelsLookup) supportedDeliveryChannels.add(new DeliveryChannel(cv.getCode()));
		for (DeliveryChannel ch : supportedDeliveryChannels) ch.setSelected(lookupSelected.contains(ch.getChannelCd()));
		return supportedDeliveryChannels;
	}

	/**
	 * Only selected channels are kept. A null or empty list sets Delivery to null, while a
	 * non-empty list with nothing selected joins to an empty string. For example, EMAIL off, PRINT
	 * on and FAX on gives "PRINT,FAX".
	 */
	public void setDeliveryChannelsConfig(List<DeliveryChannel> delivery) {
		if (delivery == null) { Delivery = null; return; }
		if (delivery.size() == 0) { Delivery = null; return; }
		ArrayList<String> channel_codes = new ArrayList<String>();
		for (DeliveryChannel ch : delivery) if (ch.isSelected()) channel_codes.add(ch.getChannelCd());
		Delivery = StringUtils.join(channel_codes.iterator(), ",");
	}

	/**
	 * Writes the cached list back. If getDeliveryChannelsConfig was never called, the cache is
	 * null and Delivery is cleared to null.
	 */
	public void updateDeliveryChannelsConfig() {
		setDeliveryChannelsConfig (supportedDeliveryChannels);
	}
	
	
	/**
	 * Returns whatever list the caller last set, or null; nothing here derives it from persisted
	 * data.
	 */
	public List<DocumentTemplateProductInfo> getTemplateProductsList() {
		return templateProductsList;
	}

	public void setTemplateProductsList(List<DocumentTemplateProductInfo> templateProducts) {
		templateProductsList = templateProducts;
	}

	public String getTemplateFieldsUri() {
		return TemplateFieldsUri;
	}

	public void setTemplateFieldsUri(String templateFieldsUri) {
		TemplateFieldsUri = templateFieldsUri;
	}

	public String getDocumentName() {
		return DocumentName;
	}

	public void setDocumentName(String documentName) {
		DocumentName = documentName;
	}

	public String getEfolderEntityType() {
		return EfolderEntityType;
	}

	public void setEfolderEntityType(String efolderEntityType) {
		EfolderEntityType = efolderEntityType;
	}

	public String getTemplateFieldsRepositoryId() {
		return TemplateFieldsRepositoryId;
	}

	public void setTemplateFieldsRepositoryId(String templateFieldsRepositoryId) {
		TemplateFieldsRepositoryId = templateFieldsRepositoryId;
	}

	public String getTemplateFieldsFileName() {
		return TemplateFieldsFileName;
	}

	public void setTemplateFieldsFileName(String templateFieldsFileName) {
		TemplateFieldsFileName = templateFieldsFileName;
	}

	
	
	/**
	 * Like the products list, this is transient and stays null until a caller sets it.
	 */
	public List<DocumentTemplateLanguageInfo> getTemplateLanguagesList() {
		return templateLanguagesList;
	}

	public void setTemplateLanguagesList(List<DocumentTemplateLanguageInfo> templateLanguagesList) {
		this.templateLanguagesList = templateLanguagesList;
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
