package com.belvodex.ipb.ead.api;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

/**
 * Common interface for all configurations entities from xml files.
 * During export/import proccessing it defines common behaviour :
 * - return uniqueKey
 * - save dependencies entities 
 * - check same entities but changed values in it( by another keys )
 *
 */
@CanExtend
public interface IConfigurationDTO {

	IUniqueKey getUniqueKey();

	/**
	 * Dependencies are referenced by their unique keys rather than by the DTOs themselves.
	 */
	List<IUniqueKey> getDependencyList();

	boolean isDistinguishedFrom(IConfigurationDTO configurationDTO);
}
