package com.belvodex.ipb.docgen.core.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.docgen.core.dao.DocumentPackageInfoDao;
import com.belvodex.ipb.docgen.core.dao.DocumentTemplateInfoDao;
import com.belvodex.ipb.docgen.core.dto.DocumentPackageInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateProductInfo;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Document Generation Manual correspondence management service interface
 * 
 */
@CanInvoke
@CanExtend
public interface DocGenCoreManagementService {

	/**
     * Returns {@link DocumentTemplateInfo} instance based on provided id
     * 	
     * @param templateId Id of template
     * @return returns {@link DocumentTemplateInfo} instance 
     */
	public DocumentTemplateInfo findTemplate(@Nonnull String templateId);
	
    /**
     * Retrieves list of templates for documents that can be
     * generated manually.
     *
     *
     * @param product
     * @param subsystem
     * @param entityType
     * @param showInactive
     * @return
     */
    public List<DocumentTemplateInfo> getManualDocgenTemplateList(String product, String subsystem, String entityType, boolean showInactive);
    
    /**
     * Retrieves all entries from the supported delivery channels lookup
     * 
     * @return
     */
    public List<CodeValue> getDeliveryChannelsLookup();
    
    /**
     * Gives direct access to the template DAO, so reads done through it skip the delivery-channel,
     * product and language lists that findTemplate attaches in the implementation.
     */
    public DocumentTemplateInfoDao getDocumentTemplateInfoDao();
    
    /**
     * Gives direct access to the package DAO; the implementation's findDocumentPackage and
     * retrieveDocumentPackages simply pass through to it.
     */
    public DocumentPackageInfoDao getDocumentPackageInfoDao();

    /**
     * Retrieves list of products of the given template.
     * 
     * @param parentTemplateId
     * @return
     */
    public List<DocumentTemplateProductInfo> getTemplateProductsList(Long parentTemplateId);

    /**
     * Returns document package based on its name in the storage.
     * 
     * @param packageName
     * @return
     */
    public DocumentPackageInfo findDocumentPackage(String packageName);
    
    /**
     * Returns map of all document packages in the storage.
     * 
     * @return
     */
    public Map<String, DocumentPackageInfo> retrieveDocumentPackages();
}
