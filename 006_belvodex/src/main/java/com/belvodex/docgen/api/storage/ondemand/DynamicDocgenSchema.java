package com.belvodex.docgen.api.storage.ondemand;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Represents model of generable document as xml schema
 */
@CanInvoke
@CanExtend
public interface DynamicDocgenSchema {

    /**
     * Field names and types are read through the passed fields' fieldMetadata.
     */
    byte[] generateSchema(String packageName, String docName, DocgenOnDemandFields docgenOnDemandFields);
}
