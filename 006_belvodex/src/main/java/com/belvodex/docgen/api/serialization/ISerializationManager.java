/*
 * Contract for a manager that sets serializers up from a Spring ApplicationContext, checks them,
 * and serializes a package context. Failures surface as DocGenException.
 */
package com.belvodex.docgen.api.serialization;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.context.ApplicationContext;

@CanInvoke
@CanExtend
public interface ISerializationManager {

	public void reset();

	/**
	 * init serializers
	 *
	 * @param context
	 */
	public void init(ApplicationContext context);

	/**
	 * verify loaded serializers
	 *
	 * @param context
	 */
	public void load(ApplicationContext context);

	/**
	 * Implementations decide which of their serializers handle the given package.
	 */
	public void serializePackage(PackageContext pack) throws DocGenException;

}
