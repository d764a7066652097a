/*
 * Contract for a named, stored rule that gives a boolean verdict for a package context and a
 * document context.
 */
package com.belvodex.docgen.api.rules;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.storage.StorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface GenerationRule extends StorageEntity {

	/**
	 * The history rules return true only when their history count is zero.
	 */
	boolean evaluateRule(PackageContext packageContext, DocumentContext documentContext) throws DocGenException;

}
