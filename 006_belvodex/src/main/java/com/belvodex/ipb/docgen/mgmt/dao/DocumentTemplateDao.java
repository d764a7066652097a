/*
 * Declares data access for document templates on top of the generic DAO keyed by Long: lookup by
 * template id, by a list of ids, and by optional filter criteria.
 */
package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocumentTemplate;
import com.belvodex.ipb.docgen.mgmt.dto.DocumentTemplateCriteria;

import java.util.List;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface DocumentTemplateDao extends GenericDAO<DocumentTemplate, Long> {

	public DocumentTemplate findTemplate(String templateId);
	@Nonnull
	public List<DocumentTemplate> findList(List<Long> ids);
	@Nonnull
	public List<DocumentTemplate> findByCriteria(DocumentTemplateCriteria criteria);
}
