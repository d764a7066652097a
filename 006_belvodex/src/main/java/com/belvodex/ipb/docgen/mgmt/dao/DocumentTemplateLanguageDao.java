/*
 * Declares data access for template language rows, adding a bulk delete of all rows that belong to
 * one parent template.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentTemplateLanguage;

@CanInvoke
@CanExtend
public interface DocumentTemplateLanguageDao extends GenericDAO<DocumentTemplateLanguage, Long> {
	
	public void deleteTemplate(Long templateId);

}
