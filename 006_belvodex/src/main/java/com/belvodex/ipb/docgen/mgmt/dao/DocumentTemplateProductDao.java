/*
 * Declares data access for template product rows, adding a bulk delete of every row tied to one
 * parent template.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentTemplateProduct;

@CanInvoke
@CanExtend
public interface DocumentTemplateProductDao extends GenericDAO<DocumentTemplateProduct, Long> {

	public void deleteTemplate(Long templateId);

}
