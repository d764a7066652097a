package com.belvodex.ipb.docgen.scheduler;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * The "Docgen Generate Documents" task adaptor: hands each stored docgen instruction to the
 * configured document handler.
 */
@Internal
public class GenerateDocumentsAsyncTask extends BaseGenerateDocumentsAsyncTask {

}
