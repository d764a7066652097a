package com.belvodex.docgen.api.storage.documents;

import com.belvodex.docgen.api.storage.Registry;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Registry of Document objects
 */
@CanInvoke
@CanExtend
public interface DocumentRegistry extends Registry<GenerableDocument> {
}
