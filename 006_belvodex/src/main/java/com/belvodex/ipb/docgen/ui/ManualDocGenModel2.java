/*
 * Single-method interface that loads a DocumentTemplatesViewModel of templates and filter options.
 */
package com.belvodex.ipb.docgen.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.ui.dto.DocumentTemplatesViewModel;

@CanInvoke
public interface ManualDocGenModel2 {
    public DocumentTemplatesViewModel loadDocumentTemplatesModel();

}
