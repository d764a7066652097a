/*
 * Data access for checksum records, adding lookups of one record by type and id and of all records
 * of a single type.
 */
package com.belvodex.ipb.base.checksum.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.checksum.ArtifactChecksum;
import com.belvodex.ipb.base.dao.GenericDAO;

import java.util.Collection;

@CanInvoke
public interface ArtifactChecksumDao extends GenericDAO<ArtifactChecksum, Long> {
	
	public ArtifactChecksum find(String artifactType, String artifactId);
	
	public Collection<ArtifactChecksum> findByType(String artifactType);

}
