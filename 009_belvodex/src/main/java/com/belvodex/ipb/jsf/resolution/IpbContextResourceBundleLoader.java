/*
 * Builds a locale-specific ResourceBundle chain from properties files that a ResourceLocator finds
 * and a ResourceMatcher narrows to one URL. load walks candidate names from the bare base name to
 * the most specific locale variant. Each bundle it builds takes the previous one as parent, so the
 * last file found is returned and lookups fall back toward the base file. Parsed bundles may be
 * kept in an Ehcache keyed by order mode and URL. Keys come from the least specific bundle in the
 * chain, and BundleMap copies them into a read-only map for loadAsMap.
 */
package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.DisplayResourceKeyUtils;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.OrderedProperties;
import com.belvodex.ipb.base.util.ResourceBundleLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Set;

import net.sf.ehcache.CacheException;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

@CanInvoke
public class IpbContextResourceBundleLoader implements ResourceBundleLoader {

	private ResourceMatcher resourceMatcher;
	private ResourceLocator resourceLocator;
	private I18n i18n;
	/**
	 * Stays null when the development workspace flag is set, which turns off both cache reads and
	 * cache writes.
	 */
	private Ehcache cache;

	private Logger log = LoggerFactory.getLogger(getClass());

	public void setI18n(I18n i18n) {
		this.i18n = i18n;
	}

	public void setResourceMatcher(ResourceMatcher resourceMatcher) {
		this.resourceMatcher = resourceMatcher;
	}

	public void setResourceLocator(ResourceLocator resourceLocator) {
		this.resourceLocator = resourceLocator;
	}

	public void setCache(Ehcache cache) {
		// The flag is fixed when ResourceLocatorFactory loads, so in a development workspace the
		// injected cache is dropped and files are parsed again on every load.
		if (!ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET) {
			this.cache = cache;
		}
	}

	@Override
	public ResourceBundle load(String name, boolean preserveOrder) throws IOException {
		// Uses the locale currently reported by the I18n bean.
		return load(name, preserveOrder, i18n.getLocale());
	}

	public ResourceBundle load(String name, boolean preserveOrder, Locale locale) throws IOException {
		Assert.notNull(name, "name cannot be null");
		if (preserveOrder) {
			log.debug("loading bundle, order preserved: {}", name);
		} else {
			log.debug("loading bundle, order not preserved: {}", name);
		}
		ResourceBundle parent = null;
		// For name msg and locale en_US this yields msg.properties, msg_en.properties and
		// msg_en_US.properties, in that order, which is also the order in which the parent chain
		// is built.
		List<String> names = getResourceNames(name, locale);
		for (String resourceName : names) {
			URL url = resolveUrl(resourceName);
			// Names with no matching URL are skipped, and a gap does not break the chain: the next
			// file found just takes the last built bundle as its parent.
			if (url == null) {
				continue;
			}
			ResourceBundle cached = getFromCache(url, preserveOrder);
			if (cached != null) {
				log.debug("Cache hit: {}", url);
				// A cached bundle already carries the parent chain it was built with, so it
				// replaces the current parent instead of being linked to it.
				parent = cached;
				continue;
			}
			InputStream stream = url.openStream();
			try {
				if (preserveOrder) {
					// Ordered mode keeps the key order of the file via OrderedProperties.
					parent = new ListPropertiesResourceBundle(stream, parent);
				} else {
					parent = new PropertyResourceBundle(stream, parent);
				}
			} catch (IOException e) {
				throw e;
			} finally {
				// Close failures are ignored, while a parse failure propagates before putToCache
				// runs, so no half-built bundle is cached.
				try {
					stream.close();
				} catch (Exception e) {
					// do nothing
				}
			}
			// Caches the bundle just built for this URL, together with its parents.
			putToCache(url, parent, preserveOrder);
		}
		// Reached when no candidate name resolved to a URL, for example when neither
		// msg.properties nor any locale variant of it is found.
		if (parent == null) {
			throw new MissingResourceException(name, null, null);
		}
		return parent;
	}

	@Override
	public Map<String, String> loadAsMap(String name, boolean preserveOrder) throws IOException {
		// Flattens the bundle chain into a BundleMap before handing it on, and the key order of
		// that map follows the preserveOrder flag.
		return DisplayResourceKeyUtils.displayResourceKeyForLabel(name, new BundleMap(load(name, preserveOrder), preserveOrder));
	}

	private ResourceBundle getFromCache(URL url, boolean ordered) throws IllegalStateException, CacheException,
			MalformedURLException {
		if (cache == null) {
			return null;
		}
		// Ordered and unordered bundles of one URL are different classes, so the prefix keeps them
		// apart, as in ordered/file:/app/msg.properties.
		String keyPrefix = ordered ? "ordered/" : "unordered/";
		Element e = cache.get(keyPrefix + url.toString());
		return (ResourceBundle) (e != null ? e.getObjectValue() : null);
	}

	private void putToCache(URL url, ResourceBundle bundle, boolean ordered) throws IllegalArgumentException,
			IllegalStateException, CacheException, MalformedURLException {
		if (cache == null) {
			return;
		}
		String keyPrefix = ordered ? "ordered/" : "unordered/";
		cache.put(new Element(keyPrefix + url.toString(), bundle));
	}

	private URL resolveUrl(String resourceName) throws IOException {
		// The locator may return several URLs for one name, and the matcher picks one or returns
		// null, in which case load skips the name.
		List<URL> urls = resourceLocator.locate(resourceName);
		return resourceMatcher.matchResource(urls);
	}

	private List<String> getResourceNames(String name, Locale locale) {
		List<String> result = new ArrayList<String>();
		result.add(name + ".properties");
		for (String part : locale.toString().split("_")) {
			name += "_" + part;
			result.add(name + ".properties");
		}
		return result;
	}

	/**
	 * Unordered bundle whose visible keys are limited to those of its parent. When a parent
	 * exists, keys are listed from the parent and any key the parent lacks reads as null here, so
	 * a locale file can override base values but cannot add new keys.
	 */
	@Internal
	private static class PropertyResourceBundle extends java.util.PropertyResourceBundle {

		public PropertyResourceBundle(InputStream stream, ResourceBundle parent)
				throws IOException {
			super(stream);
			// parent is a protected field of ResourceBundle, and it is set after super(stream) has
			// parsed the file.
			this.parent = parent;
		}

		@Override
		public Enumeration<String> getKeys() {
			if (parent != null) {
				return parent.getKeys();
			}
			return super.getKeys();
		}

		@Override
		protected Set<String> handleKeySet() {
			if (parent != null) {
				return parent.keySet();
			}
			return super.handleKeySet();
		}

		@Override
		public Object handleGetObject(String key) {
			if (key == null) {
				throw new NullPointerException();
			}
			// A null here makes ResourceBundle ask the parent, which also lacks the key, so the
			// lookup ends in MissingResourceException.
			if (parent != null && !parent.keySet().contains(key)) {
				return null;
			}
			return super.handleGetObject(key);
		}

	}

	@Internal
	@SuppressWarnings("unchecked")
	private static class ListPropertiesResourceBundle extends ResourceBundle {

		private Map<String, String> properties;

		public ListPropertiesResourceBundle(InputStream stream, ResourceBundle parent) throws IOException {
			this.parent = parent;
			properties = new LinkedHashMap<String, String>();
			OrderedProperties p = new OrderedProperties();
			p.load(stream);
			if (parent == null) {
				properties = p.getProperties();
			} else {
				properties = p.getProperties();
				// Removes entries whose key the parent chain lacks, so handleGetObject returns
				// null for them.
				Set<Object> keys = p.keySet();
				Set<String> parentKeys = parent.keySet();
				for (Object key : keys) {
					if (parentKeys.contains(key)) {
						continue;
					}
					properties.remove(key);
				}
			}
		}

		@Override
		public Object handleGetObject(String key) {
			if (key == null) {
				throw new NullPointerException();
			}
			return properties.get(key);
		}

		@Override
		public Enumeration<String> getKeys() {
			// Only the root bundle enumerates its own keys, in file order, and every child defers
			// to its parent, so the whole chain lists the keys of the root.
			return parent == null ? new ResourceBundleEnumeration(properties.keySet()) : parent.getKeys();
		}

		@Override
		protected Set<String> handleKeySet() {
			if (parent != null) {
				return parent.keySet();
			}
			return properties.keySet();
		}

	}

	@Internal
	private static class ResourceBundleEnumeration implements Enumeration<String> {
		private Set<String> bundleKeys;
		private Iterator<String> bundleKeysIterator;
		private String next;

		public ResourceBundleEnumeration(Set<String> bundleKeys) {
			this.bundleKeys = bundleKeys;
			this.bundleKeysIterator = this.bundleKeys.iterator();
			// Prefetches the first key so hasMoreElements can answer without touching the
			// iterator.
			getNext(true);
		}

		private void getNext(boolean initialize) {
			// Once the end is reached, further calls do nothing, and the initialize flag lets the
			// constructor fetch past the initial null.
			if (next == null && !initialize) {
				return;
			}
			if (bundleKeysIterator.hasNext()) {
				next = bundleKeysIterator.next();
				return;
			}
			next = null;
		}

		@Override
		public boolean hasMoreElements() {
			return next != null;
		}

		@Override
		public String nextElement() {
			String result;
			if (next != null) {
				result = next;
				getNext(false);
				return result;
			} else {
				throw new NoSuchElementException();
			}
		}

	}

	@Internal
	private static class EmptyEnumeration implements Enumeration<String> {

		@Override
		public boolean hasMoreElements() {
			return false;
		}

		@Override
		public String nextElement() {
			throw new NoSuchElementException();
		}

	}

	@Internal
	public static class BundleMap implements Map<String, String> {

		private Map<String, String> impl;

		public BundleMap(ResourceBundle bundle, boolean preserveOrder) {
			if (preserveOrder) {
				// LinkedHashMap keeps the enumeration order, which for an ordered root bundle is
				// its file order.
				impl = new LinkedHashMap<String, String>();
			} else {
				impl = new HashMap<String, String>();
			}
			Enumeration<String> keys = bundle.getKeys();
			while (keys.hasMoreElements()) {
				String key = keys.nextElement();
				// getString resolves through the chain, so each key takes the value from the most
				// specific file that defines it.
				impl.put(key, bundle.getString(key));
			}
		}

		@Override
		public String get(Object key) {
			String result = impl.get(key);
			// Unknown keys return a marker such as Missing [title] instead of null, so a missing
			// label shows as text, while containsKey still reports the absence.
			return result != null ? result : "Missing [" + key + "]";
		}

		@Override
		public boolean isEmpty() {
			return impl.isEmpty();
		}

		@Override
		public boolean containsKey(Object key) {
			return impl.containsKey(key);
		}

		@Override
		public Collection<String> values() {
			return impl.values();
		}

		@Override
		public int size() {
			return impl.size();
		}

		@Override
		public boolean containsValue(Object value) {
			return impl.containsValue(value);
		}

		@Override
		public Set<java.util.Map.Entry<String, String>> entrySet() {
			return impl.entrySet();
		}

		@Override
		public Set<String> keySet() {
			return impl.keySet();
		}

		@Override
		public String remove(Object key) {
			throw new UnsupportedOperationException(getClass().getName() + " UnsupportedOperationException");
		}

		@Override
		public void putAll(Map t) {
			throw new UnsupportedOperationException(getClass().getName() + " UnsupportedOperationException");
		}

		@Override
		public String put(String key, String value) {
			throw new UnsupportedOperationException(getClass().getName() + " UnsupportedOperationException");
		}

		@Override
		public void clear() {
			throw new UnsupportedOperationException(getClass().getName() + " UnsupportedOperationException");
		}

	}

}
