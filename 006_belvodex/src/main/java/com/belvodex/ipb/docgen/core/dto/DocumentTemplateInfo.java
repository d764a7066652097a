/*
 * Describes one document template: identifiers, engine, classification fields, template and
 * field-definition locations, status and validity dates, data source settings, and lists of extra
 * product pairings, languages and delivery channels. Besides holding data, it answers two
 * questions for callers. The first is whether a subsystem and product pair is covered, through
 * supports, match and supportsExt. The second is whether a delivery channel code is allowed,
 * through isDeliveryChannelSupported. supports checks the template's own Subsystem and Product
 * first, and only then each entry of TemplateProducts, all with the same static match rule.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
@CanExtend
public class DocumentTemplateInfo implements Serializable {

    private Long id;
    private String TemplateId;
    private String Description;
    private String Engine;
    private String Product;
    private String Subsystem;
    private String LOB;
    private String EntityType;
    private String TemplateUri;
    private String TemplateUri2;
    private String FileRepositoryId;
    private String DocType;
    private String Folder;
    private String PaperType;
    /**
     * Boxed Booleans, so either flag can be null when not set; callers that unbox them must handle
     * that.
     */
    private Boolean IsGeneratedOnDemand;
    private Boolean IsActive;
    private String TemplateStatus;
    private String TemplateVersion;
    /**
     * Dates are stored as passed in; nothing here keeps EffectiveAt before ExpiresAt.
     */
    private Date EffectiveAt;
    private Date ExpiresAt;
    private String Delivery;
    private String TemplateFieldsUri;
    private String DocumentName;
    private String EfolderEntityType;
    private String TemplateFieldsRepositoryId;
    private String TemplateFieldsFileName;
    private String dataSourceFactory;
    private String dataSourceName;
    private String dataSourceParam;
    
    /**
     * Sets only the template id and description. Every other field stays null, while
     * TemplateProducts and TemplateLanguages start as empty lists.
     */
    public DocumentTemplateInfo(String templateId, String description) {
        super();
        TemplateId = templateId;
        Description = description;
    }

    public DocumentTemplateInfo() {
        super();
    }

    /**
     * Both lists start empty for every constructor, but the setters accept null, so code reading
     * them must still allow for null, as supportsExt does.
     */
    private List<DocumentTemplateProductInfo> TemplateProducts = new ArrayList<DocumentTemplateProductInfo>();
    private List<DocumentTemplateLanguageInfo> TemplateLanguages = new ArrayList<DocumentTemplateLanguageInfo>();

/**
 * Assigns all 29 values by position. Most are Strings, so swapping two arguments compiles without
 * error and stores values in the wrong fields. The two list fields keep their empty defaults, and
 * supportedDeliveryChannels stays null.
 */
public DocumentTemplateInfo(Long id, String templateId, String description, String engine, String product,
        String subsystem, String lob, String entityType, String templateUri, String templateUri2,
        String fileRepositoryId, String docType, String folder, String paperType, Boolean isGeneratedOnDemand,
        Boolean isActive, String templateStatus, String templateVersion, Date effectiveAt, Date expiresAt,
        String delivery, String templateFieldsUri, String documentName, String efolderEntityType,
        String templateFieldsRepositoryId, String templateFieldsFileName, String dataSourceFactory, String dataSourceName, String dataSourceParam) {
    super();
    this.id = id;
    TemplateId = templateId;
    Description = description;
    Engine = engine;
    Product = product;
    Subsystem = subsystem;
    LOB = lob;
    EntityType = entityType;
    TemplateUri = templateUri;
    TemplateUri2 = templateUri2;
    FileRepositoryId = fileRepositoryId;
    DocType = docType;
    Folder = folder;
    PaperType = paperType;
    IsGeneratedOnDemand = isGeneratedOnDemand;
    IsActive = isActive;
    TemplateStatus = templateStatus;
    TemplateVersion = templateVersion;
    EffectiveAt = effectiveAt;
    ExpiresAt = expiresAt;
    Delivery = delivery;
    TemplateFieldsUri = templateFieldsUri;
    DocumentName = documentName;
    EfolderEntityType = efolderEntityType;
    TemplateFieldsRepositoryId = templateFieldsRepositoryId;
    TemplateFieldsFileName = templateFieldsFileName;
    this.dataSourceFactory = dataSourceFactory;
    this.dataSourceName = dataSourceName;
    this.dataSourceParam = dataSourceParam;
}

    @Override
    public String toString() {
        // Includes only the template id, primary URI, subsystem and product, so two templates with
        // those same values print identically.
        return this.getClass().getSimpleName() + "[" + TemplateId + ";uri=" + TemplateUri + ";subsystem=" + Subsystem + ";product=" + Product + "]";
    }

    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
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

    /**
     * Unlike the other lists, this one has no initializer, so it stays null until set;
     * isDeliveryChannelSupported treats null like an empty list.
     */
    private List<DeliveryChannel> supportedDeliveryChannels;

    public List<DeliveryChannel> getSupportedDeliveryChannels() {
        return supportedDeliveryChannels;
    }

    public void setSupportedDeliveryChannels(List<DeliveryChannel> supportedDeliveryChannels) {        
        this.supportedDeliveryChannels = supportedDeliveryChannels;
    }

    /**
     * Returns true only if some channel's code equals channelCd exactly, case included, and the
     * channel's selected flag is not consulted. A null code, a null or empty channel list, or a
     * channel whose own code is null never matches. For example, with channels EMAIL and POST,
     * asking for email returns false.
     */
    public boolean isDeliveryChannelSupported(String channelCd) {
        if(channelCd == null) {
            return false;
        }
        if(supportedDeliveryChannels == null || supportedDeliveryChannels.isEmpty()) {
            return false;
        } else {
            for(DeliveryChannel ch : supportedDeliveryChannels) {
                if(channelCd.equals(ch.getChannelCd())) {
                    return true;
                }
            }            
            return false;
        }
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
     * Returns the list itself, so changes a caller makes also change what supports sees.
     */
    public List<DocumentTemplateProductInfo> getTemplateProducts() {
        return TemplateProducts;
    }

    public void setTemplateProducts(List<DocumentTemplateProductInfo> templateProducts) {
        TemplateProducts = templateProducts;
    }
    
    /**
     * The template's own Subsystem and Product are tried first. If both are empty, match treats
     * them as a wildcard, and every request is supported without looking at TemplateProducts.
     */
    public boolean supports(String subsystem, String productCd) {
        if(match(this.Subsystem,this.Product, subsystem, productCd)) {
            return true;
        }
        return supportsExt(subsystem,productCd);
    }

    /**
     * Any single matching entry is enough; a null or empty product list means no extra pairings.
     */
    private boolean supportsExt(String subsystem, String product) {
        if(TemplateProducts == null || TemplateProducts.size() == 0) {
            return false;
        }
        for(DocumentTemplateProductInfo dtp : this.TemplateProducts ) {
            if(match(dtp.getSubsystem(),dtp.getProduct(), subsystem, product)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares a stored pair (subsystem, product) with a requested pair, treating null and empty
     * strings the same throughout via StringUtils.isEmpty. An empty stored field acts as a
     * wildcard for that field, while a filled one must equal the request exactly.
     */
    public static boolean match(String subsystem, String product, String matchSubsystem, String matchProduct) {
        // A stored pair with both parts empty matches any request.
        if((subsystem == null && product == null)|| (StringUtils.isEmpty(subsystem) && StringUtils.isEmpty(product))) {
            return true;
        }
        // With no requested subsystem, the answer depends only on whether the stored subsystem is
        // empty, and the product is not compared. Stored (POL, AUTO) with request (null, AUTO)
        // gives false; stored (null, AUTO) with request (null, HOME) gives true.
        if(StringUtils.isEmpty(matchSubsystem)) {
            return StringUtils.isEmpty(subsystem);
        }else if(!matchSubsystem.equals(subsystem) && !StringUtils.isEmpty(subsystem)) {
            return false;
        }
        // The product follows the same rule once the subsystem has passed. Stored (POL, HOME)
        // against request (POL, AUTO) gives false; stored (POL, null) against (POL, AUTO) gives
        // true.
        if(StringUtils.isEmpty(matchProduct)) {
            return StringUtils.isEmpty(product);
        }else if(!matchProduct.equals(product) && !StringUtils.isEmpty(product)) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns the live list, not a copy.
     */
    public List<DocumentTemplateLanguageInfo> getTemplateLanguages() {
        return TemplateLanguages;
    }

    public void setTemplateLanguages(List<DocumentTemplateLanguageInfo> templateLanguages) {
        TemplateLanguages = templateLanguages;
    }

	/**
	 * The three data source fields are plain strings carried with the template; nothing in this
	 * class reads or validates them.
	 */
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
