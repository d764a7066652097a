package com.belvodex.ipb.docgen.core.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateLanguageInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateProductInfo;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * DAO interface for operations over DocGen document templates.
 * 
 *
 */
@CanInvoke
@CanExtend
public interface DocumentTemplateInfoDao
{
	/**
	 * Returns data access object DocumentTemplateInfo by template ID.
	 * @param templateId the identifier of the template, path and name
	 * @return DocumentTemplateInfo instance described by its attributes
	 */
	DocumentTemplateInfo findTemplate(String templateId);
	/**
	 * Returns data access objects of all DocGen document templates, 
	 * which are enabled for system generation.
	 * @return list of DocumentTemplateInfo instances described by their attributes
	 */
	List<DocumentTemplateInfo> getDocgenTemplateList();
	/**
	 * Returns data access objects of all DocGen document templates, 
	 * which are enabled for manual generation.
	 * 
	 * @return list of DocumentTemplateInfo instances described by their attributes
	 */
	List<DocumentTemplateInfo> getManualDocgenTemplateList(String productCode, String lineCode, String stateCode ,boolean oqeDocTemplate);
	/**
	 * Returns data access objects of all DocGen products, 
	 * associated with specified DocGen document template. 
	 * @param templateId the identifier of the template to search products by
	 * @return list of DocumentTemplateProductInfo instances described by their attributes
	 */
	List<DocumentTemplateProductInfo> findTemplateProducts(Long templateId, boolean activeOnly);
	/**
	 * Returns data access objects of all DocGen language codes, 
	 * associated with specified DocGen document template. 
	 * @param templateId the identifier of the template to search languages by
	 * @return list of DocumentTemplateLanguageInfo instances described by their attributes
	 */
	List<DocumentTemplateLanguageInfo> findTemplateLanguages(Long templateId, boolean activeOnly);
	/**
	 * Lists templates that reference the data source factory with the given name; the name must
	 * not be null.
	 */
	List<DocumentTemplateInfo> findTemplatesReferencingDataSourceFactory(@Nonnull String name);
}
