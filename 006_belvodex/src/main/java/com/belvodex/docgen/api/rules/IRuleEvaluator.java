/*
 * Contract for running configured rules at two levels: package rules for a whole package context,
 * and document rules for one document within it; both can raise DocGenException.
 */
package com.belvodex.docgen.api.rules;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface IRuleEvaluator {
	boolean evaluatePackageRules(PackageContext packageContext) throws DocGenException;
	boolean evaluateDocumentRules(PackageContext packageContext, DocumentContext documentContext) throws DocGenException;
}
