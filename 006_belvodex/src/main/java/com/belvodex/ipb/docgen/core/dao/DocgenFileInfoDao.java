package com.belvodex.ipb.docgen.core.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DocgenFileInfo;

/**
 * DAO interface for operations over DocGen resources files.
 * 
 *
 */
@CanInvoke
@CanExtend
public interface DocgenFileInfoDao
{
	/**
	 * Returns data access object DocgenFileInfo by resource file name.
	 * @param fileName the name of the resource file
	 * @return DocgenFileInfo instance described by its attributes
	 */
	DocgenFileInfo findFile(String fileName);
}
