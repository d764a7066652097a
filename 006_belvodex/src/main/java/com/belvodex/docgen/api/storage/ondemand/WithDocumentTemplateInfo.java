/*
 * Contract for objects that expose a readable and replaceable list of DocumentTemplateInfo entries
 * through a getter and setter pair.
 */
package com.belvodex.docgen.api.storage.ondemand;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;

import java.util.List;

@CanInvoke
public interface WithDocumentTemplateInfo {

    List<DocumentTemplateInfo> getDocumentInfo();

    void setDocumentInfo(List<DocumentTemplateInfo> documentInfo);
}
