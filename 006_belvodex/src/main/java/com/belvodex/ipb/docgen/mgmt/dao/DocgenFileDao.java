package com.belvodex.ipb.docgen.mgmt.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenFile;
import com.belvodex.ipb.docgen.mgmt.dto.DocgenFileCriteria;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Provides finder methods for an {@link DocgenFile}
 * 
 * @see DocgenFile
 */
@CanInvoke
@CanExtend
public interface DocgenFileDao extends GenericDAO<DocgenFile, Long> {

	/**
	 * Returns a {@link DocgenFile} by repository ID
	 * 
	 * @param fileRepositoryId
	 *            File Repository Id
	 * @return A DocgenFile if found; otherwise null.
	 */
	public DocgenFile findFile(String fileRepositoryId);

	/**
	 * Returns a {@link DocgenFile} by file name
	 * 
	 * @param fileName
	 *            Document name
	 * @return A DocgenFile if found; otherwise null.
	 */
	public DocgenFile findFileByName(String fileName);

	/**
	 * Returns all {@link DocgenFile} objects with given criteria
	 * 
	 * @param criteria
	 *            search criteria
	 * @return A DocgenFile List if found; otherwise empty list.
	 */
	public @Nonnull
	List<DocgenFile> findByCriteria(DocgenFileCriteria criteria);

}
