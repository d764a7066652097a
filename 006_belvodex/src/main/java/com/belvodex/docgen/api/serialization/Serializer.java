/*
 * Contract for a serializer that handles a package context without a given stream, and whose name
 * can be read and set.
 */
package com.belvodex.docgen.api.serialization;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface Serializer {
	void serializePackage(PackageContext pack) throws DocGenException;

	String getName();

	void setName(String name);
}
