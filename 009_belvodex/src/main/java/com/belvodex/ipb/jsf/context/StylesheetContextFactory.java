/*
 * Builds StylesheetContext instances that all share one immutable map of palette variable scopes,
 * keyed by the base name of each resource file. The constructor loads the base palette resources
 * first and the override resources second into one working map, so an override for an existing key
 * adds its variables to the same Scope. It then freezes the map. Each buildContext call creates a
 * fresh context from the configured theme, this map and the theme set, while the store is injected
 * separately through setStore.
 */
package com.belvodex.ipb.jsf.context;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.context.services.ContextFactory;
import com.belvodex.ipb.base.context.services.ContextStore;
import com.google.common.collect.ImmutableMap;
import com.vaadin.sass.internal.Scope;
import com.vaadin.sass.internal.parser.LexicalUnitImpl;
import com.vaadin.sass.internal.parser.StringItem;
import com.vaadin.sass.internal.parser.Variable;
import com.vaadin.sass.internal.util.ColorUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

@CanInvoke
@CanExtend
public class StylesheetContextFactory implements ContextFactory<StylesheetContext> {
	private static Logger logger = LoggerFactory.getLogger(StylesheetContextFactory.class);

	private Map<String, Scope> paletteVariables;
	/**
	 * Volatile, so a store set through setStore after construction is seen by other threads that
	 * call getStore.
	 */
	private volatile ContextStore store;
	private String currentTheme;
	private Set<String> availableThemes;

	// number of built contexts, logged for debugging
	private static int count = 0;

	/**
	 *
	 * @param paletteResources spring resources containing palette scopes
	 * @param paletteOverrideResources spring resources containing palette scopes overrides
	 * @param currentTheme default theme
	 * @param availableThemes available themes
	 */
	protected StylesheetContextFactory(Resource[] paletteResources, Resource[] paletteOverrideResources, String currentTheme, Set<String> availableThemes) {

		Map<String, Scope> tmpPalettes = new HashMap<>();

		loadPalettes(paletteResources, tmpPalettes);
		// Runs after the base load, so a key found in both arrays reuses the Scope already created
		// and the override variables are added to it.
		loadPalettes(paletteOverrideResources, tmpPalettes);

		// The immutable copy stops any context holding this map from adding or removing palettes.
		paletteVariables = ImmutableMap.<String, Scope>builder().putAll(tmpPalettes).build();
		this.currentTheme = currentTheme;
		this.availableThemes = availableThemes;

		logger.debug("Default theme set to: '{}'", currentTheme);
	}

	private void loadPalettes(Resource[] paletteResources, Map<String, Scope> tmpPalettes) {
		for (Resource r : paletteResources) {
			// The key is the file name without its directory and extension; for example, a
			// resource named dark.properties gives the key dark.
			String key = FilenameUtils.getBaseName(r.getFilename());
			Scope varScope = tmpPalettes.get(key);
			if (varScope == null) {
				varScope = new Scope();
			}
			try {
				for (Map.Entry<Object, Object> e : PropertiesLoaderUtils.loadProperties(r).entrySet()) {
					String value = (String) e.getValue();
					// Values that ColorUtil recognises as hex colours are stored as raw identifier
					// lexical units at position 0,0. All other values are stored as StringItem.
					if (ColorUtil.isHexColor(value)) {
						varScope.addVariable(new Variable((String) e.getKey(), LexicalUnitImpl.createRawIdent(0, 0, (String) e.getValue())));
					} else {
						varScope.addVariable(new Variable((String) e.getKey(), new StringItem((String) e.getValue())));
					}
				}
				// Reached only when the properties loaded, so a resource that cannot be read
				// leaves the map unchanged for its key.
				tmpPalettes.put(key, varScope);
			} catch (IOException e) {
				// The failure is logged and the loop continues with the next resource, so one
				// unreadable file doesn't stop the constructor.
				logger.error("Failed to read palette properties, from: {}", r.getFilename(), e.getCause());
			}
		}
	}

	@Override
	public StylesheetContext buildContext() {
		// Each call returns a new context. The counter is static, so it is shared by all factory
		// instances.
		logger.debug("StylesheetContextFactory#buildContext invocations count: {}", ++count);
		return new StylesheetContext(currentTheme, paletteVariables, availableThemes);
	}

	public Class<StylesheetContext> getContextType() {
		return StylesheetContext.class;
	}

	public ContextStore getStore() {
		return this.store;
	}

	/**
	 * Spring checks at configuration time that this property has been set.
	 */
	@Required
	public void setStore(ContextStore store) {
		this.store = store;
	}

	public String getCurrentTheme() {
		return currentTheme;
	}

	public Set<String> getAvailableThemes() {
		return availableThemes;
	}

}
