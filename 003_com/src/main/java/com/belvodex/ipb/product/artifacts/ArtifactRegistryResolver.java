/*
 * Resolves a web page reference name to a resource URL. It first asks the product resolver for the
 * current product code, then scans the registry's WebPageArtifact wirings for one wired to that
 * product. Both collaborators are injected through setters and must be set before resolveWebPage
 * is called.
 */
package com.belvodex.ipb.product.artifacts;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.product.ProductResolver;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;

@Internal
public class ArtifactRegistryResolver implements ArtifactResolver {
	private ArtifactWiringRegistry registry;

	private ProductResolver productResolver;

	public ArtifactWiringRegistry getRegistry() {
		return registry;
	}

	public void setRegistry(ArtifactWiringRegistry registry) {
		this.registry = registry;
	}

	public ProductResolver getProductResolver() {
		return productResolver;
	}

	public void setProductResolver(ProductResolver productResolver) {
		this.productResolver = productResolver;
	}

	@Override
	public URL resolveWebPage(String id) throws IOException {
		if (id == null)
			throw new IllegalArgumentException("referenceName == null, can't be null");

		// Both arguments are passed as null. A null product code returns null before the registry
		// is consulted.
		String prodCd = productResolver.getCurrentProductCd(null, null);
		if (prodCd == null)
		return null;
		
		Collection<ArtifactWiring> targets = registry.getArtifacts(WebPageArtifact.class, id);
		for (ArtifactWiring target : targets) {
			// The product code match ignores case, while the reference name check in the next step
			// is exact. The first wiring that passes both checks wins, in registry order.
			if (target.getProductCode().equalsIgnoreCase(prodCd)) {
				if (target.getArtifact().getReferenceName().equals(id))
					return target.getArtifact().getResource().getURL();
			}
		}	
		return null;
	}
}
