/*
 * Registry of generable documents whose storage comes entirely from the base registry's lazily
 * created map, where document packages look documents up by name.
 */
package com.belvodex.docgen.storage.documents.impl;

import com.belvodex.docgen.api.storage.documents.DocumentRegistry;
import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class DocumentRegistryImpl extends BaseRegistry<GenerableDocument> implements DocumentRegistry {

}
