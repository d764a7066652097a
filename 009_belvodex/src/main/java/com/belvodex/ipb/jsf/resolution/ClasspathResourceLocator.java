/*
 * Lists all URLs the context class loader returns for a resource name, for example one for each
 * jar containing it; Spring caches each list in UiResourceCache under "refs:" plus the name.
 */
package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import org.springframework.cache.annotation.Cacheable;

@Internal
public class ClasspathResourceLocator implements ResourceLocator {
	
	@Override
	@Cacheable(key = "'refs:' + #resource", value = "UiResourceCache")
	public List<URL> locate(String resource) throws IOException {
		return Collections.list(Thread.currentThread().getContextClassLoader().getResources(resource));
	}

}
