package com.belvodex.ipb.product.artifacts;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;
import java.net.URL;

/**
 * Help to retrieve different kind of artifacts
 */

@Internal
public interface ArtifactResolver {

	/**
	 * Resolves the URL of the web page registered under the given reference name.
	 */
	URL resolveWebPage(String referenceName) throws IOException;

}
