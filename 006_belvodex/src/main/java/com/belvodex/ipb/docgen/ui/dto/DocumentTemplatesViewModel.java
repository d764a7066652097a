/*
 * Wraps a list of document templates and builds three dropdown option lists from its distinct
 * non-empty product, doc type and folder values. The lists are built once, in the constructor.
 * Each list starts with a blank SelectItem, and the values after it keep the order in which they
 * first appear.
 */
package com.belvodex.ipb.docgen.ui.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.faces.model.SelectItem;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@CanInvoke
@CanExtend
public class DocumentTemplatesViewModel {
	protected final List<DocumentTemplateInfo> templatesList;
	protected final List<SelectItem> productOptions = Lists.newArrayList(new SelectItem(""));
	protected final List<SelectItem> docTypeOptions = Lists.newArrayList(new SelectItem(""));
	protected final List<SelectItem> folderOptions = Lists.newArrayList(new SelectItem(""));
	
	public DocumentTemplatesViewModel(List<DocumentTemplateInfo> templatesList) {
		this.templatesList = templatesList;
		initFilters();
	}

	private void initFilters() {
		// A null or empty list leaves each option list holding only the blank entry; templatesList
		// itself is kept as given, null included.
		if (CollectionUtils.isEmpty(templatesList)) {
			return;
		}
		// The sets only guard against duplicates; option order comes from the order in which the
		// loop adds to the lists.
		Set<String> products = Sets.newHashSet();
		Set<String> doctypes = Sets.newHashSet();
		Set<String> folders = Sets.newHashSet();
		for (DocumentTemplateInfo template : templatesList) {
			addIfNotContains(template.getProduct(), products, productOptions);
			addIfNotContains(template.getDocType(), doctypes, docTypeOptions);
			addIfNotContains(template.getFolder(), folders, folderOptions);
		}
	}

	private void addIfNotContains(String value, Set<String> guard, List<SelectItem> items) {
		// isEmpty skips null and "" but keeps whitespace-only values; e.g. products "A", null,
		// "A", "B" give the options "", "A", "B".
		if (StringUtils.isEmpty(value)) {
			return;
		}
		if (guard.contains(value)) {
			return;
		}
		guard.add(value);
		items.add(new SelectItem(value));
	}

	public List<DocumentTemplateInfo> getTemplatesList() {
		return templatesList;
	}

	public List<SelectItem> getProductOptions() {
		return productOptions;
	}

	public List<SelectItem> getDocTypeOptions() {
		return docTypeOptions;
	}
	
	public List<SelectItem> getFolderOptions() {
		return folderOptions;
	}
}
