/*
 * Contract for component infos that describe an entity. A Long id, a type string and a LOB code
 * are read-only here, while product code, root entity type, subtype and product version also have
 * setters.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Common properties for entity classes.
 *
 */
@CanExtend
@CanInvoke
public interface IEntityInfo extends ComponentInfo {
	@Override
	Long getId();

	String getTypeAsString();

	String getProductCd();

	void setProductCd(String productCd);

	RootEntityType getRootEntityType();

	void setRootEntityType(RootEntityType entityType);

	String getEntitySubtype();

	public void setEntitySubtype(String entitySubtype);

	Double getProductVersion();

	public void setProductVersion(Double productVersion);
	
	String getLOB();
}
