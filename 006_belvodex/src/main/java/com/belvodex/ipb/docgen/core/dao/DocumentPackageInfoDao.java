package com.belvodex.ipb.docgen.core.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DocumentPackageInfo;

import java.util.Map;

/**
 * DAO interface for operations over DocGen document packages.
 * 
 *
 */
@CanInvoke
@CanExtend
public interface DocumentPackageInfoDao
{
	/**
	 * Returns data access object DocumentPackageInfo by package name.
	 * @param packageName the name of the document package
	 * @return DocumentPackageInfo instance described by its attributes, or <i>null</i> if not found
	 */
	DocumentPackageInfo findDocumentPackage(String packageName);
	/**
	 * Returns data access objects of all configured DocGen document packages.
	 * @return DocumentPackageInfo instances described by their attributes in a map organized by package name, or an empty map if none found
	 */
	Map<String, DocumentPackageInfo> retrieveDocumentPackages();
}
