/*
 * Persisted record of one checksum string per artifact, found by artifact type and id through the
 * named queries below; equality compares the three string columns, not inherited entity fields.
 */
package com.belvodex.ipb.base.checksum;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.google.common.base.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
		// findByArtifact binds both artifactType and artifactId, while findByArtifactType binds
		// only the type and can return many rows.
		@NamedQuery(name = "findByArtifact", query = "select cs from ArtifactChecksum cs where cs.artifactType = :artifactType and cs.artifactId = :artifactId"),
		@NamedQuery(name = "findByArtifactType", query = "select cs from ArtifactChecksum cs where cs.artifactType = :artifactType") })
@CanInvoke
public class ArtifactChecksum extends BaseEntity {

	private static final long serialVersionUID = 7245304866344908734L;

	@Column(nullable = false, length = 255)
	private String artifactChecksum;
	
	@Column(nullable = false, length = 255)
	private String artifactId;
	
	@Column(nullable = false, length = 255)
	private String artifactType;
	
	// Leaves all three fields null; their columns are declared non-nullable, so each needs a value
	// before the row is written.
	public ArtifactChecksum () {}
	
	public ArtifactChecksum(String artifactType, String artifactId, String artifactChecksum) {
		this.artifactType = artifactType;
		this.artifactId = artifactId;
		this.artifactChecksum = artifactChecksum;
	}

	public String getArtifactChecksum() {
		return artifactChecksum;
	}

	public void setArtifactChecksum(String artifactChecksum) {
		this.artifactChecksum = artifactChecksum;
	}

	public String getArtifactId() {
		return artifactId;
	}

	public void setArtifactId(String artifactId) {
		this.artifactId = artifactId;
	}

	public String getArtifactType() {
		return artifactType;
	}

	public void setArtifactType(String artifactType) {
		this.artifactType = artifactType;
	}
	
	// Equal when checksum, type and id all match, with null matching null through Objects.equal;
	// fields from BaseEntity are not compared.
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ArtifactChecksum)) {
			return false;
		}
		ArtifactChecksum other = (ArtifactChecksum) obj;
		return Objects.equal(artifactChecksum, other.getArtifactChecksum())
				&& Objects.equal(artifactType, other.getArtifactType())
				&& Objects.equal(artifactId, other.getArtifactId());
	}
	
	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal instances share a hash code.
		return Objects.hashCode(artifactChecksum, artifactType, artifactId);
	}
}
