/*
 * A mutable bean pairing a product code with a named artifact. It has plain getters and setters
 * and no checks, so either field may be null.
 */
package com.belvodex.ipb.product.artifacts;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Wires an artifact to the product it serves.
 */
@Internal
public class ArtifactWiring {
	private String productCode;

	private NamedArtifact artifact;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public NamedArtifact getArtifact() {
		return artifact;
	}

	public void setArtifact(NamedArtifact artifact) {
		this.artifact = artifact;
	}
}
