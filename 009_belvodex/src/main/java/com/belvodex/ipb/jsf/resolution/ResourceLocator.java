/*
 * Finds the URLs under which a named resource is available, possibly several per name.
 */
package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.IOException;
import java.net.URL;
import java.util.List;

@CanInvoke
public interface ResourceLocator {
	List<URL> locate(String resourceName) throws IOException;
}
