/*
 * Returns a one-element immutable list holding the package's context entity, or its base entity
 * when no context entity is set. The list may contain null if both are absent.
 */
package com.belvodex.docgen.core.impl;

import com.belvodex.docgen.api.core.DocumentContextEntityExtractor;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;
import java.util.Collections;

@CanInvoke
@CanExtend
public class SingleDocumentContextEntityExtractor implements DocumentContextEntityExtractor {

	@Override
	public Collection<Object> extractDocumentContextEntities(PackageContext pack) {
		if(pack.getContextEntity() != null) {
			return Collections.singletonList(pack.getContextEntity());
		}
		return Collections.singletonList(pack.getBaseEntity());
	}

}
