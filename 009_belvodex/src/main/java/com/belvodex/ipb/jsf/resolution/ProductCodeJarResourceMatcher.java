/*
 * Chooses one URL from several candidate copies of a resource by the product code of the module
 * that holds it. The code comes from the ProductResolver, and if no candidate belongs to that
 * product, the code's parents from the ProductHierarchyProvider are tried in turn. A product's
 * module is found by reading productCode from each META-INF/ipbcontext.properties the
 * ResourceLocator returns. Jar resources then match by jar prefix, and directory resources match
 * by walking up to their own ipbcontext.properties.
 */
package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.product.ProductHierarchyProvider;
import com.belvodex.ipb.base.product.ProductResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Looks into productCode attribute of ipbcontext.properties file
 * found in module JAR. Matches resource against JAR-module containing
 * this resource.<br><br>
 * 
 * When a resource URL contains a JAR file name, this JAR file name is
 * compared with the JAR containing the ipbcontext.properties file whose
 * productCode matches.<br><br>
 * 
 * Otherwise the resource file path is walked up to look for an
 * ipbcontext.properties file containing the expected product code.
 *  
 */
@Internal
public class ProductCodeJarResourceMatcher implements ResourceMatcher {

	private static final String PRODUCT_PRODUCT_PROPERTY = "productCode";

	private static final String PRODUCT_PROPERTIES_FILE = "META-INF/ipbcontext.properties";

	/**
	 * Marks where the jar path ends inside a jar: URL, and getJarPart cuts right after it.
	 */
	protected final static String URL_JAR_SEPARATOR = ".jar!/";

	private ProductResolver productCodeResolver;

	/**
	 * The default has no parents, so only the resolved product code itself is tried.
	 */
	private ProductHierarchyProvider productHierarchyProvider = new NullProductHierarchyProvider();

	private ResourceLocator resourceLocator;

	/**
	 * When true, a lone candidate is returned without checking any product code, even when no code
	 * is resolved.
	 */
	private boolean singleResourceAlwaysMatches = true;

	protected Logger log = LoggerFactory.getLogger(getClass());

	@Override
	public URL matchResource(List<URL> resources) {
		return matchResource(resources, productCodeResolver.getCurrentProductCd(null, null));
	}

	public URL matchResource(List<URL> resources, String productCode) {
		if (singleResourceAlwaysMatches && resources.size() == 1) {
			URL result = resources.get(0);
			log.debug("Single resource always matches: url={}", result);
			return result;
		}
		// An empty list with the flag on falls through to here and yields null.
		if (productCode == null || resources.isEmpty()) {
			return null;
		}
		Set<String> productCodesAttempted = new HashSet<String>();
		// Walks codes such as child, then parent, then grandparent, until the hierarchy returns
		// null.
		for (; productCode != null; productCode = productHierarchyProvider.getParentProductCd(productCode)) {
			// A code seen twice means the hierarchy loops, so the search stops with no match
			// instead of cycling.
			if (productCodesAttempted.contains(productCode)) {
				log.warn("Cyclic product code relationship detected, product code already attempted: {}", productCode);
				return null;
			}

			log.debug("matching resources against product code: {}", productCode);

			try {
				final URL productCodeSpecificUrl = matchResourceAgainstProduct(resources, productCode);
				if (productCodeSpecificUrl != null) {
					logMatch(resources, productCodeSpecificUrl);
					return productCodeSpecificUrl;
				}
			} catch (URISyntaxException e) {
				// A URI error for one code is logged, and the search moves on to the parent code.
				log.error("Error matching resource against product", e);
			}

			productCodesAttempted.add(productCode);
		}
		return null;
	}

	protected URL matchResourceAgainstProduct(List<URL> resources, String productCode) throws URISyntaxException {
		URL productJarUrl = getProductPropertiesFileUrl(productCode);
		if (productJarUrl == null) {
			return null;
		}
		String productJarPart = getJarPart(productJarUrl);
		for (URL url : resources) {
			// Prefixes look like jar:file:/lib/core.jar!/ taken from
			// jar:file:/lib/core.jar!/msg.properties. A jar resource matches only when its prefix
			// equals the product's, and if the product file is not inside a jar, its prefix is
			// null and no jar resource matches.
			String resourceJarPart = getJarPart(url);
			if (resourceJarPart != null) {
				if (resourceJarPart.equals(productJarPart)) {
					return url;
				}
				continue;
			}
			// Resources outside jars are judged by the nearest ipbcontext.properties above them.
			String resourceProduct = walkProductCode(url);
			if (resourceProduct != null && resourceProduct.equalsIgnoreCase(productCode)) {
				return url;
			}
		}
		return null;
	}

	protected String walkProductCode(URL url) {
		try {
			File f = new File(url.toURI());
			do {
				// Starts at the resource's own directory and climbs one level per pass, ending
				// with null at the filesystem root.
				f = f.getParentFile();
				if (null == f) {
					return null;
				}
				File productProp = new File(f, PRODUCT_PROPERTIES_FILE);
				if (productProp.exists()) {
					// The first properties file found decides, even if it has no productCode, in
					// which case null is returned without climbing further.
					return readProductCode(productProp.toURL());
				}
			} while (true);
		} catch (URISyntaxException e) {
			log.warn("Cannot read product code", e);
		} catch (IOException e) {
			log.warn("Cannot read product code", e);
		}
		return null;
	}

	protected String getJarPart(URL url) {
		String separator = URL_JAR_SEPARATOR;
		int separatorPos = url.toString().indexOf(separator);
		if (separatorPos == -1) {
			return null;
		}
		return url.toString().substring(0, separatorPos) + separator;
	}

	protected URL getProductPropertiesFileUrl(String productCode) {
		try {
			// Returns the first located file whose productCode equals the code ignoring case, and
			// one unreadable file ends the whole search with null because the catch is outside the
			// loop.
			List<URL> urls = resourceLocator.locate(PRODUCT_PROPERTIES_FILE);
			for (URL url : urls) {
				String c = readProductCode(url);
				if (c != null && c.equalsIgnoreCase(productCode)) {
					return url;
				}
			}
		} catch (IOException e) {
			log.warn("Cannot read product code", e);
		}
		return null;
	}

	private String readProductCode(URL url) throws IOException {
		InputStream input = url.openConnection().getInputStream();
		try {
			Properties p = new Properties();
			p.load(input);
			return p.getProperty(PRODUCT_PRODUCT_PROPERTY);
		} finally {
			input.close();
		}
	}

	public void setProductCodeResolver(ProductResolver productCodeResolver) {
		this.productCodeResolver = productCodeResolver;
	}

	public void setProductHierarchyProvider(ProductHierarchyProvider productHierarchyProvider) {
		this.productHierarchyProvider = productHierarchyProvider;
	}

	public void setResourceLocator(ResourceLocator resourceLocator) {
		this.resourceLocator = resourceLocator;
	}

	public void setSingleResourceAlwaysMatches(boolean singleResourceAlwaysMatches) {
		this.singleResourceAlwaysMatches = singleResourceAlwaysMatches;
	}

	private void logMatch(List<URL> resources, URL match) throws URISyntaxException {
		if (!log.isTraceEnabled()) {
			return;
		}
		for (URL url : resources) {
			// Logs each candidate with whether it is the chosen one, compared by URL string.
			log.trace("{}: {}", match.toString().equals(url.toString()), url);
		}
	}

	@Internal
	private static class NullProductHierarchyProvider implements ProductHierarchyProvider {

		@Override
		public String getParentProductCd(String productCd) {
			return null;
		}

	}

}
