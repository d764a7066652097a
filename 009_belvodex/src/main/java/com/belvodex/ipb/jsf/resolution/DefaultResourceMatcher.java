package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.product.ProductHierarchyProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.jboss.vfs.VirtualFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chooses one URL among duplicate resources by comparing each URL's declared context with the
 * current deployment and product code.
 */
@Internal
public class DefaultResourceMatcher implements ResourceMatcher {

	/**
	 * Jar and ear packages might declare its context by including this file.
	 */
	private static final String CONTEXT_PROPERTIES_FILE = "META-INF/ipbcontext.properties";

	private static final String JAR_EXTENSION = "jar";

	/**
	 * Ends the url part before location of meta-file with
	 * deployment-specification in context. Something like:
	 * file:/D:/.../ADMIN/target/classes/ashina/core.jar!/
	 */
	private static final String URL_JAR_SEPARATOR = ".jar!/";
	/**
	 * JBoss vfs URLs have no "!" after the jar name.
	 */
	private static final String URL_JAR_JBOSS_SEPARATOR = ".jar/";
	private static final String VFS_PROTOCOL = "vfs";

	/**
	 * a cache of retrieved properties from .jar files data to prevent multiple
	 * reading
	 */
	private Map<String, Properties> contexts = new HashMap<String, Properties>();

	private IpbContextProvider contextProvider;

	private ProductHierarchyProvider productHierarchyProvider;

	/**
	 * When true, a lone candidate is returned without reading any declared context.
	 */
	private boolean singleResourceAlwaysMatches = true;

	protected Logger log = LoggerFactory.getLogger(getClass());

	@Override
	public URL matchResource(List<URL> resources) {

		if (resources.isEmpty()) {
			log.debug("Nothing to match");
			return null;
		}
		if (singleResourceAlwaysMatches && resources.size() == 1) {
			URL result = resources.get(0);
			log.debug("Single resource always matches: url={}", result);
			return result;
		}
		// algorithms uses the following strategy to resolve duplicated
		// resource:
		// - find proper deployment + current productCode
		// - find proper deployment + ancestors productCode
		// - find proper deployment without productCode
		// - if we've got no match, then error
		Properties context = contextProvider.getContext();

		// The chain runs from the current product code through its ancestors. For example, "B"
		// with parent "A" gives [B, A]. With no product code the chain is empty, and only the
		// deployment fallback below applies.
		List<String> productCodeChain = getProductCodeChain(context.getProperty(IpbContextProviderImpl.CONTEXT_PRODUCT_CODE));

		for (String currentProductCode : productCodeChain) {
			// search for match with OUR deployment and CURRENT product code
			Properties propDeployment = new Properties(context);
			propDeployment.setProperty(IpbContextProviderImpl.CONTEXT_PRODUCT_CODE, currentProductCode);

			URL deploymentSpecificMatch = findProductSpecificMatch(resources, propDeployment);
			if (deploymentSpecificMatch != null) {
				logMatch(resources, deploymentSpecificMatch, context);
				return deploymentSpecificMatch;
			}

			// search for match with generic deployment (ipb) and CURRENT
			// product code
			Properties propGeneric = new Properties(propDeployment);
			// FIXME hardcoded deployment value
			propGeneric.setProperty(IpbContextProviderImpl.CONTEXT_DEPLOYMENT, IpbContextProviderImpl.DEFAULT_DEPLOYMENT);

			URL deploymentGenericMatch = findProductSpecificMatch(resources, propGeneric);
			if (deploymentGenericMatch != null) {
				logMatch(resources, deploymentGenericMatch, context);
				return deploymentGenericMatch;
			}
		}

		// none of product specific combinations fits: return the single
		// resource of current deployment, or one without product code.
		URL match = findDeploymentSpecificMatch(resources, context);
		if (match != null) {
			logMatch(resources, match, context);
			return match;
		} else {
			log.error("No match found for context: {} resources: {}", context, resources);
			throw new IllegalStateException("Cannot distinguish between multiple candidates");
		}
	}

	/**
	 * @param resources
	 *            resources to be selected from
	 * @param context
	 *            a context to search for
	 * @return a match with product specific {@code context}, or {@code null} if
	 *         no match is found.
	 */
	private URL findProductSpecificMatch(List<URL> resources, Properties context) {
		// The first URL in list order that matches wins. A URL with no readable context file
		// counts as default deployment without a product code.
		for (URL url : resources) {
			Properties declared = getDeclaredContext(url);
			String declaredProductCode = declared.getProperty(IpbContextProviderImpl.CONTEXT_PRODUCT_CODE);
			String declaredDeployment = declared.getProperty(IpbContextProviderImpl.CONTEXT_DEPLOYMENT,
					IpbContextProviderImpl.DEFAULT_DEPLOYMENT);
			if (null == declaredProductCode && null == context.getProperty(IpbContextProviderImpl.CONTEXT_PRODUCT_CODE)
					&& declaredDeployment.equalsIgnoreCase(context.getProperty(IpbContextProviderImpl.CONTEXT_DEPLOYMENT))) {
				return url;
			} else if (null != declaredProductCode
					&& declaredProductCode.equalsIgnoreCase(context.getProperty(IpbContextProviderImpl.CONTEXT_PRODUCT_CODE))
					&& declaredDeployment.equalsIgnoreCase(context.getProperty(IpbContextProviderImpl.CONTEXT_DEPLOYMENT))) {
				return url;
			}
		}
		return null;
	}

	/**
	 * @param resources
	 *            resources to search for a match
	 * @param context
	 *            a {@link Properties} object representing context
	 * @return url found for given {@code context}, or {@code null} if no match
	 *         is found.
	 */
	private URL findDeploymentSpecificMatch(List<URL> resources, Properties context) {
		// Returns the URL only when exactly one URL has the context's deployment. If several
		// match, it returns the last of them that declares no product code. Returns null when none
		// qualify.
		URL match = null;
		URL nonProductSpecificUrl = null;
		Boolean alreadyMatched = false;
		for (URL url : resources) {
			Properties declared = getDeclaredContext(url);
			String declaredProductCode = declared.getProperty(IpbContextProviderImpl.CONTEXT_PRODUCT_CODE);
			String declaredDeployment = declared.getProperty(IpbContextProviderImpl.CONTEXT_DEPLOYMENT,
					IpbContextProviderImpl.DEFAULT_DEPLOYMENT);
			String contextDeployment = context.getProperty(IpbContextProviderImpl.CONTEXT_DEPLOYMENT);
			if (null != declaredDeployment && (null != contextDeployment)
					&& declaredDeployment.equalsIgnoreCase(contextDeployment)) {
				if (declaredProductCode == null) {
					nonProductSpecificUrl = url;
				}
				if (!alreadyMatched) {
					match = url;
					alreadyMatched = true;
				} else {
					// more than one match: cannot distinguish ...
					match = null;
				}
			}
		}
		return match != null ? match : nonProductSpecificUrl;
	}

	private Properties getDeclaredContext(URL url) {
		Properties prop = null;
		// A URL is treated as packaged in a jar when it contains a jar separator.
		if (isJarContext(url)) {
			prop = getJarContext(url);
		} else {
			prop = walkFileContext(url);
		}
		return prop == null ? new Properties() : prop;
	}

	private boolean isJarContext(URL url) {
		return getJarPart(url) != null;
	}

	/**
	 * For example, "jar:file:/a/core.jar!/x/y.xhtml" gives "jar:file:/a/core.jar!/". Returns null
	 * when the separator is absent.
	 */
	protected String getJarPart(URL url) {
		String separator = VFS_PROTOCOL.equals(url.getProtocol()) ? URL_JAR_JBOSS_SEPARATOR : URL_JAR_SEPARATOR;
		String urlString = url.toString();
		int separatorPos = urlString.indexOf(separator);
		if (separatorPos == -1) {
			return null;
		}
		return urlString.substring(0, separatorPos) + separator;
	}

	private Properties readDeclaredContext(URL url) throws IOException {
		URLConnection connection = url.openConnection();
		InputStream input = connection.getInputStream();
		Properties props = new Properties();
		props.load(input);
		input.close();
		return props;
	}

	private File getPhysicalFileFromVFS(URL url) throws IOException {
		URLConnection connection = url.openConnection();
		VirtualFile virtualFile = (VirtualFile) connection.getContent();
		return virtualFile.getPhysicalFile();
	}

	/**
	 * Checks the resource's own folder first, then each ancestor. Any failure, such as a non-file
	 * URL, yields null.
	 */
	private Properties walkFileContext(URL url) {
		// find nearest folder above the resource that declares a context
		// file and read the context from it
		try {
			File file = null;
			if (VFS_PROTOCOL.equals(url.getProtocol())) {
				// JBoss VFS urls are resolved to their physical file
				file = getPhysicalFileFromVFS(url);
			} else {
				file = new File(url.toURI());
			}
			while ((file = file.getParentFile()) != null) {
				File contextProp = new File(file, CONTEXT_PROPERTIES_FILE);
				if (contextProp.exists()) {
					return readDeclaredContext(contextProp.toURI().toURL());
				}
			}

		} catch (Exception e) {
			// ignore
			if (log.isDebugEnabled()) {
				log.debug("Cannot read declared context for URL {}", url, e);
			}
		}
		return null;
	}

	private Properties getJarContext(URL url) {
		String jarPart = getJarPart(url);
		if (jarPart == null) {
			return null;
		}
		Properties prop = contexts.get(jarPart);

		if (prop != null) {
			return prop;
		}

		try {
			String propFile = jarPart + CONTEXT_PROPERTIES_FILE;
			prop = readDeclaredContext(new URL(propFile));
			contexts.put(jarPart, prop);
		} catch (IOException e) {
			// ignore
			if (log.isDebugEnabled()) {
				log.debug("Cannot read declared context for URL {}", url, e);
			}
		}
		return prop;
	}

	/**
	 * Throws if a product code repeats in the parent chain. For example, A → B → A fails on the
	 * second A.
	 */
	private List<String> getProductCodeChain(String productCode) {
		List<String> result = new ArrayList<String>();
		Set<String> attemptedCodes = new HashSet<String>();

		while (productCode != null) {
			if (attemptedCodes.contains(productCode)) {
				throw new IllegalArgumentException("Cyclic product code relationship detected: " + productCode);
			}
			result.add(productCode);
			attemptedCodes.add(productCode);
			productCode = productHierarchyProvider.getParentProductCd(productCode);
		}
		return result;
	}

	private void logMatch(List<URL> urls, URL match, Properties context) {
		if (!log.isDebugEnabled()) {
			return;
		}
		log.debug("Match found against {}", context);
		for (URL url : urls) {
			// Identity comparison marks the chosen URL.
			String prefix = (url == match) ? "   * " : "     ";
			log.debug("{}{}", prefix, url);
		}
	}

	public void setContextProvider(IpbContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public void setProductHierarchyProvider(ProductHierarchyProvider productHierarchyProvider) {
		this.productHierarchyProvider = productHierarchyProvider;
	}

	public void setSingleResourceAlwaysMatches(boolean singleResourceAlwaysMatches) {
		this.singleResourceAlwaysMatches = singleResourceAlwaysMatches;
	}

}
