/*
 * Picks one URL from a resource's candidate URLs, or returns null when none fits.
 */
package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.net.URL;
import java.util.List;

@CanInvoke
public interface ResourceMatcher {
	public URL matchResource(List<URL> resources);
}
