/*
 * Serves document-template metadata for manual document generation, reading templates and packages
 * through the two DAOs and enriching each template before returning it. Each template's
 * comma-separated delivery string is filtered against the DocgenSupportedDeliveryChannels lookup,
 * and findTemplate also attaches the template's products and languages.
 * getManualDocgenTemplateList also translates each template's folder path into the current locale
 * by walking eFolder subfolders from the subsystem's root. It memoises English and localized paths
 * in efolderCache under "locale:templateId" keys, then drops templates outside their
 * effective/expiry window. The DAOs, I18n, lookup facade, eFolder DocumentServices and cache all
 * come in through setters and must be set before use.
 */
package com.belvodex.ipb.docgen.core.services.impl;

import com.belvodex.epb.ipb.efolder.DocumentServices;
import com.belvodex.epb.ipb.efolder.EFolderException;
import com.belvodex.epb.ipb.efolder.EntityKey;
import com.belvodex.epb.ipb.efolder.Folder;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.cache.CacheKeyStrategy;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProviderFacade;
import com.belvodex.ipb.base.lookups.PropertyLookupResolver;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.docgen.core.dao.DocumentPackageInfoDao;
import com.belvodex.ipb.docgen.core.dao.DocumentTemplateInfoDao;
import com.belvodex.ipb.docgen.core.dto.DeliveryChannel;
import com.belvodex.ipb.docgen.core.dto.DocumentPackageInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateLanguageInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateProductInfo;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.jsf.utils.LookupUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.cache.annotation.Cacheable;

@CanInvoke
@CanExtend
public class DocGenCoreManagementServiceImpl implements DocGenCoreManagementService {
    
    private final static Logger LOG = LoggerFactory.getLogger(DocGenCoreManagementServiceImpl.class);
    	
	private DocumentTemplateInfoDao documentTemplateInfoDao;
	
	private DocumentPackageInfoDao documentPackageInfoDao;
		
	private DocumentServices documentServices;
	
	private I18n i18n;
	
	/**
	 * Locale whose cache entry holds the untranslated folder path that translation starts from.
	 */
	private static final String ENGLISH_LOCALE = "en_US";
    
    /**
     * Holds folder paths keyed "locale:templateId": the English entry stores the template's raw
     * folder, the localized entry the translated path or that raw folder as fallback; this class
     * only adds entries and never removes them.
     */
    protected Ehcache efolderCache;
	
    private PropertyLookupResolver propertyLookupResolver;

    private LookupProviderFacade lookupProviderFacade;

    @Cacheable(value = "docgenTemplatesCache")
    @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
    @Override
	public DocumentTemplateInfo findTemplate(String templateId) {		
		DocumentTemplateInfo template = documentTemplateInfoDao.findTemplate(templateId);
		// A missing template comes back as null with no enrichment.
		if (template != null) {
            template.setSupportedDeliveryChannels(getSupportedDeliveryChannels(template.getDelivery()));
            template.setTemplateProducts(getTemplateProductsList(template.getId()));
            template.setTemplateLanguages(getTemplateLanguagesList(template.getId()));
        }
		return template;
	}
    
    @Override
    public List<DocumentTemplateProductInfo> getTemplateProductsList(Long parentTemplateId) {
        return documentTemplateInfoDao.findTemplateProducts(parentTemplateId, false);
    }
    
    public List<DocumentTemplateLanguageInfo> getTemplateLanguagesList(Long parentTemplateId) {
        return documentTemplateInfoDao.findTemplateLanguages(parentTemplateId, false);
    }
    
	@Override
	public List<DocumentTemplateInfo> getManualDocgenTemplateList(String product, String subsystem,
			   													  String entityType, boolean showInactive){
        List<DocumentTemplateInfo> templateList = new ArrayList<DocumentTemplateInfo>();
        List<DocumentTemplateInfo> templateListTemp = documentTemplateInfoDao.getManualDocgenTemplateList(product,
                                                                                                                subsystem,
                                                                                                                entityType,
                                                                                                                showInactive);
        // A null list from the DAO yields an empty list rather than null.
        if (templateListTemp != null) {
            for (DocumentTemplateInfo template : templateListTemp) {
                template.setSupportedDeliveryChannels(getSupportedDeliveryChannels(template.getDelivery()));
                try {
                    // The subsystem's root folder is fetched again for every template; if an
                    // eFolder call fails the error is logged, the template keeps its untranslated
                    // folder and is still considered for the list.
                    template.setFolder(getTranslatedValue(template, 	documentServices.getRootFolder(new EntityKey(null, subsystem))));
                } catch (EFolderException e) {
                    LOG.error("Error occured while transalting folder names: ", e);
                }
                if (isAvailableDocumentTemplate(template)) {
                	templateList.add(template);
                }
            }
        }
        return templateList;
    }
	
	private String getTranslatedValue(DocumentTemplateInfo template, Folder rootFolder){
		 String translated = "";
		 
		 // Example: locale de_DE and template id 42 give translateKey "de_DE:42" and englishKey
		 // "en_US:42"; when the current locale is en_US both keys are equal, so the English step
		 // stores the raw folder and the translate step is skipped.
		 String translateKey = i18n.getLocale().toString() + ":" + template.getId();
		 String englishKey = DocGenCoreManagementServiceImpl.ENGLISH_LOCALE + ":" + template.getId();
		 
		 // cache the template's folder under the english key if missing
		 if(!checkCache(englishKey)){
			 // translated is still "" here, so addToCache stores template.getFolder(); this must
			 // run before the translation below, which reads this entry through getSafeValue.
			 addToCache(template, translated, englishKey);
		 }
		 
		 // translate
		 if(!checkCache(translateKey)){
			 translated = this.getTranslatedFolder(translated, rootFolder, this.getSafeValue(englishKey));
			 // An empty translation (no matching folder or an eFolder error) makes addToCache
			 // store the untranslated folder, and that fallback stays cached for this locale and
			 // template.
			 addToCache(template, translated, translateKey);
		 }
		 
		 
		// Reads back from the cache rather than using translated, so for a key already present the
		// stored value is returned even if the template's folder has since changed.
		return (String)efolderCache.get(translateKey).getValue();
	}
	
	/**
	 * Get cache value by key.
	 * If not exists return ""
	 * 
	 * @param cacheKey
	 * @return
	 */
	private String getSafeValue(String cacheKey) {
		// A missing entry and an entry holding null both give "" plus a warning.
		Element val = efolderCache.get(cacheKey);
		if (val != null && val.getValue() != null) {
			return val.getValue().toString();
		} else {
			LOG.warn("Empty translation key: {}", cacheKey);
		}
		
		return "";
	}
	
	private void addToCache(DocumentTemplateInfo template, String localizedEfolder, String key) {
    	if (template == null) {
    		return;
    	}
    	// A non-empty translation wins; otherwise the template's own folder path is stored.
    	String value = StringUtils.isNotEmpty(localizedEfolder) ? localizedEfolder : template.getFolder();
    	Element element = new Element(key, value);
        efolderCache.put(element);
    }
	
	private boolean checkCache(String key) {
    	
    	// Presence alone counts, so an entry whose value is null is treated as cached and not
    	// recomputed.
    	Element element = efolderCache.get(key);
    	if(element == null){
    		return false;
    	}else{
    		return true;
    	}
    }

	/**
	 * Recursively translate folders
	 * 
	 * @param translated
	 * @param rootfolder
	 * @param subFolders
	 * @return
	 */
    private String getTranslatedFolder(String translated, Folder rootfolder, String subFolders){    	
	   	    // Splits at the first slash: "Letters/Claims/Open" gives subFolder "Letters" and
	   	    // leftSubFolders "Claims/Open"; a path without a slash leaves leftSubFolders empty,
	   	    // which ends the recursion.
	   	    String subFolder = StringUtils.substringBefore(subFolders, "/");
			String leftSubFolders = StringUtils.substringAfter(subFolders, "/");
		
        try {
	    	Folder[] folders = documentServices.getSubfoldersById(rootfolder.getId());
	    	for(Folder folder: folders){
	    		// Children are matched by their English name and their i18n name is appended; e.g.
	    		// "Letters/Claims" with i18n names "Briefe" and "Schaden" builds "Briefe/" and
	    		// then "Briefe/Schaden".
	    		if(subFolder.equals(folder.getName())){ //english locale
	    			translated = translated.concat(folder.getI18nName());
	    			if(StringUtils.isNotEmpty(leftSubFolders)){
	    				translated = translated.concat("/");
	    				// If a deeper level finds no match the recursive call returns "", which
	    				// replaces the partial prefix, so the translation is all or nothing.
	    				translated = getTranslatedFolder(translated, folder, leftSubFolders);
	    			}
	    			return translated;
	    		}
	    	}
	    	
	    	// No matching subfolder: returns "" so the caller falls back to the untranslated
	    	// path.
	    	return "";
	    	
        } catch (EFolderException e) {
            // On an eFolder error, "" is returned so the caller falls back to the untranslated path.
            LOG.error("Error occured: ", e);
        }
        return "";
    }
	
    /**
     * Dates are round-tripped through the I18n date pattern to drop any precision the pattern
     * lacks: with a day-only pattern, a template effective at 15:00 today equals today at 10:30
     * and is available. A template is unavailable if effective after today, expired before today,
     * or if both dates fall on one day other than today; a missing date sets no limit.
     */
    protected boolean isAvailableDocumentTemplate(DocumentTemplateInfo template) {
    	int dateBefore = -1;
        int dateEqual = 0;
        int dateAfter = 1;
        int effectiveAt = Integer.MIN_VALUE;
        Date expiresAtDate = null;
        Date effectiveAtDate = null;
        Date currentDate = DateUtils.getCurrentDate();
        
        String currentDateFormat;
        String effectiveAtFormat;
        String expiresAtFormat;
        
        String dateFormatPattern = i18n.getDateFormatPattern();
        try {
        	currentDateFormat = new SimpleDateFormat(dateFormatPattern).format(currentDate);
            currentDate = new SimpleDateFormat(dateFormatPattern).parse(currentDateFormat);
            
        	if (template.getEffectiveAt() != null) {
        		effectiveAtFormat = new SimpleDateFormat(dateFormatPattern).format(template.getEffectiveAt());
        		effectiveAtDate = new SimpleDateFormat(dateFormatPattern).parse(effectiveAtFormat);
        	}
        	if (template.getExpiresAt() != null) {
        		expiresAtFormat = new SimpleDateFormat(dateFormatPattern).format(template.getExpiresAt());
        		expiresAtDate = new SimpleDateFormat(dateFormatPattern).parse(expiresAtFormat);
        	}
			if (effectiveAtDate != null) {
				// if EffectiveAtField is after the current date, then document
				// is not available
				effectiveAt = effectiveAtDate.compareTo(currentDate);
				// Date.compareTo returns only -1, 0 or 1, so testing for equality with dateAfter
				// and dateBefore covers every later or earlier date.
				if (effectiveAt == dateAfter) {
					return false;
				}
			}
			if (expiresAtDate != null) {
				// if ExpiresAtField is before the current date, then document
				// is not available
				int expiresAt = expiresAtDate.compareTo(currentDate);
				if (expiresAt == dateBefore) {
					return false;
				}
			}
            // if both fields are set and equal, the document is available
            // only when that date is the current date
            if (effectiveAtDate != null && expiresAtDate != null) {
            	if (effectiveAtDate.compareTo(expiresAtDate) == dateEqual && effectiveAt != dateEqual) {
                    return false;
                }
            }
            return true;
        } catch (ParseException ex) {
            // A date the locale pattern cannot re-parse is wrapped in ProcessingException, which
            // getManualDocgenTemplateList does not catch, so it aborts the whole list.
            throw new ProcessingException("Error, some template information cannot be parsed", ex);
        }
    }
    
    @Override
    public List<CodeValue> getDeliveryChannelsLookup() {
    	LookupContext ctx = LookupUtil.codeValueLookupContext("DocgenSupportedDeliveryChannels");
    	// Each call goes to the lookup facade; nothing here keeps the result, and
    	// getSupportedDeliveryChannels triggers one call per channel token.
    	return lookupProviderFacade.getAvailableCodeValues(null, ctx, null);
    }
    
    /**
     * Checks if delivery channel is available.
     * 
     * @param channel - code of the supported delivery channels lookup
     * @return
     */
    public boolean deliveryChannelAvailable(String channel) {
    	if (channel == null) {
    		return false;
    	}
    	List<CodeValue> deliveryChannels = getDeliveryChannelsLookup();
    	// A null lookup result means no channel is available.
    	if (deliveryChannels == null) {
    		return false;
    	}
    	for (CodeValue cv : deliveryChannels) {
			// Codes must match exactly, including case and surrounding spaces.
			if (channel.equals(cv.getCode())) {
				return true;
			}
		}
    	return false;
    }
    
    /**
     * Creates delivery channels from the comma-separated delivery string,
     * keeping only those present in the supported delivery channels lookup.
     * 
     * @return deliveryChannels
     */
    public List<DeliveryChannel> getSupportedDeliveryChannels(String delivery) {
    	// Creates list of delivery channels.
        ArrayList<DeliveryChannel> deliveryChannels = new ArrayList<DeliveryChannel>();
        // A null delivery gives an empty list. StringUtils.split skips empty tokens but does not
        // trim, so "EMAIL,,FAX" yields EMAIL and FAX while "EMAIL, FAX" yields " FAX", which
        // matches only a code with that leading space; a repeated code yields repeated channels.
        if (delivery == null) {
        	return deliveryChannels;
        }
        // Split
        String[] selected_channels = org.apache.commons.lang3.StringUtils.split(delivery, ",");
        // Compare
        for (String channel : selected_channels) {
        	// If channel is in lookup add it
			if (deliveryChannelAvailable(channel)) {
				deliveryChannels.add(new DeliveryChannel(channel));
			}
		}
    	return deliveryChannels;
    }
    
    @Override
	public DocumentPackageInfo findDocumentPackage(String packageName) {
		return documentPackageInfoDao.findDocumentPackage(packageName);
	}

    @Override
	public Map<String, DocumentPackageInfo> retrieveDocumentPackages() {
		return documentPackageInfoDao.retrieveDocumentPackages();
	}

    public PropertyLookupResolver getPropertyLookupResolver() {
        return this.propertyLookupResolver;
    }

    @Required
    public void setPropertyLookupResolver(PropertyLookupResolver resolver) {
        this.propertyLookupResolver = resolver;
    }

    public LookupProviderFacade getLookupProviderFacade() {
        return this.lookupProviderFacade;
    }

    @Required
    public void setLookupProviderFacade(LookupProviderFacade lookupProviderFacade) {
        this.lookupProviderFacade = lookupProviderFacade;
    }

	@Override
	public DocumentTemplateInfoDao getDocumentTemplateInfoDao() {
		return documentTemplateInfoDao;
	}

	@Required
	public void setDocumentTemplateInfoDao(DocumentTemplateInfoDao documentTemplateInfoDao) {
		this.documentTemplateInfoDao = documentTemplateInfoDao;
	}

	@Override
	public DocumentPackageInfoDao getDocumentPackageInfoDao() {
		return documentPackageInfoDao;
	}

	@Required
	public void setDocumentPackageInfoDao(DocumentPackageInfoDao documentPackageInfoDao) {
		this.documentPackageInfoDao = documentPackageInfoDao;
	}

	public I18n getI18n() {
		return i18n;
	}

	@Required
	public void setI18n(I18n i18n) {
		this.i18n = i18n;
	}
	
	public void setDocumentServices(DocumentServices documentServices) {
		this.documentServices = documentServices;
	}

	public void setEfolderCache(Ehcache efolderCache) {
		this.efolderCache = efolderCache;
	}
}
