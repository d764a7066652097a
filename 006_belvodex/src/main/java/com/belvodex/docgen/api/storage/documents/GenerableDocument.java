package com.belvodex.docgen.api.storage.documents;

import com.belvodex.docgen.api.core.DocumentContextEntityExtractor;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.storage.StorageEntity;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Document object, contains document specific actions, such as transformation
 */
@CanInvoke
@CanExtend
public interface GenerableDocument extends StorageEntity {

    /**
     * @return This document template name
     */
    String getTemplateName();

    /**
     * @return This document transformation
     */
    Transformation getTransformation();

    /**
     * @return This document transformation name
     */
    String getTransformationName();

    /**
     * Returns the document context entity extractor for this document.
     *
     * @return document context entity extractor
     * @throws DocGenException if some specified thru this object entity is not accessible at runtime
     */
    DocumentContextEntityExtractor getDocumentContextEntityExtractor() throws DocGenException;
}
