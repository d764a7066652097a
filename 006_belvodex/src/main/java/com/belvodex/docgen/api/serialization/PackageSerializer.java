/*
 * Contract for writing a package context to an output stream that the caller supplies; it may
 * throw any exception.
 */
package com.belvodex.docgen.api.serialization;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.OutputStream;

@CanInvoke
@CanExtend
public interface PackageSerializer {
	void serialize(PackageContext pack, OutputStream target) throws Exception;
}
