package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;

import java.io.OutputStream;

/**
 * Export of rules to the XLSX file.
 */
@Internal
public interface RuleExportService {

    /**
     * Exports entity rules to the output stream. File will be in XLSX Excel format.
     * @param entity rules to export for.
     * @param version version of entity rules or null for default rules.
     * @param output output stream where to write Excel file.
     */
    void exportRules(EntityConfiguration entity, RuleSet version, OutputStream output);
}
