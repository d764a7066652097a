package com.belvodex.ipb.jsf.context;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.context.Context;
import com.vaadin.sass.internal.Scope;

import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The theme falls back to the default when unavailable, but the palette keeps the requested name
 * as given.
 */
@CanInvoke
@CanExtend
public class StylesheetContext implements Context {

	private static final Logger logger = LoggerFactory.getLogger(StylesheetContext.class);

	public static final String DEFAULT_THEME_NAME = "blue";

	protected String themeName;
	protected String palette;
	protected final Map<String, Scope> paletteVariables;
	private Set<String> availableThemes;

	// number of created contexts, logged for debugging
	private static int count = 0;

	/**
	 * @param theme initial theme and palette. Will set palette name if one exists and default theme if theme doesn't
	 * @param paletteVariables palette scope to use for sass parsing
	 * @param availableThemes set of available themes
	 */
	public StylesheetContext(String theme, Map<String, Scope> paletteVariables, Set<String> availableThemes) {
		// The palette keeps the raw requested name even when the theme falls back, so it can name
		// a palette outside availableThemes.
		this.palette = theme;
		this.paletteVariables = paletteVariables;
		this.availableThemes = availableThemes;
		// Must run after availableThemes is assigned, because resolveTheme reads it.
		this.themeName = resolveTheme(theme);
		logger.debug("StylesheetContext invocations count: {}", ++count);
	}

	/**
	 * Resolves scope of variables for current context
	 */
	public Scope resolvePaletteScope() {
		// Returns null when no scope is registered under the current palette name.
		return this.paletteVariables.get(getPalette());
	}

	/**
	 * Returns name of current theme in context
	 */
	public String getTheme() {
		return themeName;
	}

	/**
	 * Returns name of current palette in context
	 */
	public String getPalette() {
		return palette;
	}

	/**
	 * Sets new palette
	 *
	 * @param palette to be set
	 */
	public void setPalette(String palette) {
		// A null palette falls back to the resolved theme name, not to the previous palette.
		this.palette = (palette != null ? palette : themeName);
	}

	/**
	 * Returns all available themes
	 */
	public Set<String> getAvailableThemes() {
		return this.availableThemes;
	}

	private String resolveTheme(String theme) {
		if (availableThemes.contains(theme)) {
			return theme;
		} else {
			logger.warn("Given theme '{}' not available. Using default theme: '{}'.", theme, DEFAULT_THEME_NAME);
			return DEFAULT_THEME_NAME;
		}
	}

	@Override
	public String toString() {
		return "StylesheetContext {currentTheme=" + themeName + ", currentPalette=" + palette + ", allPalettesVariables=" + paletteVariables + ", }";
	}
}
