package com.belvodex.ipb.docgen.core.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

/**
 * Generates documents, or previews of them, from a BaseDocumentContext.
 */
@CanInvoke
@CanExtend
public interface DocGenManualCorrespondenceService {

    /**
     * Generates new document from specified template with provided fields
     * map and document instance (mode).
     *
     * @param documentContext - document context
     */
    public void generateDocument(BaseDocumentContext documentContext);

    /**
     * Takes the same context as generateDocument; waitForPreview blocks until the file exists.
     */
    public void generatePreview(BaseDocumentContext documentContext);
    
    public void setPreviewServletLocation(String previewLocation);

    public String getPreviewServletLocation(); 

    /**
     * Waits for preview file to be generated
     *
     * @param fileName
     */
    public void waitForPreview(String fileName);

}
