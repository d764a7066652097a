package com.belvodex.docgen.core.impl;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File marker approach to switch on/off docgen configuration reload functionality.
 * For each docgen configuration reload check action the marker file timestamp is checked.
 * If marker file timestamp was changed since last check then the docgen configuration is to be reloaded.
 * Useful for development purpose when a quick refresh is needed for docgen configuration changes.
 * In case of production mode the configuration will be reloaded only if docgen is not configured yet.   
 */
@Internal
public class DocgenConfigReloadFileMarkerImpl implements DocgenConfigReloadMarker {

	private final static Logger log = LoggerFactory.getLogger(DocgenConfigReloadFileMarkerImpl.class);

	public final static String CONFIG_RELOAD_MARKER = "reload.me";
	
	protected String docgenJavaLib;
	/**
	 * Docgen configuration reload disabled flag - set if docgen java lib path is empty or marker file does not exist.
	 */
	private boolean docgenConfigReloadDisabled;
	
	/**
	 * Starts at zero, so the first check of an existing marker with a positive timestamp reports a
	 * reload.
	 */
	protected long lastSeenTimestamp;
	
	@Override
	public void init(String docgenJavaLib) {
		this.docgenJavaLib = docgenJavaLib;
	}
	
	@Override
	public boolean check(boolean docgenConfigured) {
		// With no lib path, reloading is disabled and the result only tells whether initial
		// configuration is still needed.
		if(StringUtils.isEmpty(docgenJavaLib)) {
			docgenConfigReloadDisabled = true;
			return !docgenConfigured;
		}
		// Runs even when not yet configured, so the marker time is recorded and the next check
		// does not reload again for the same timestamp.
		boolean shouldReload = checkMarkerTimestamp();
		if(!docgenConfigured) {
			return true;
		} else {
			return shouldReload;
		}
	}
	
	/**
	 * Check marker file and decide if configuration reload is necessary.
	 * @return Return true if marker file timestamp was changed since the last check. False otherwise.
	 */
	protected boolean checkMarkerTimestamp() {
		if(isDisabled()) {
			return false;
		}
		File marker = getMarkerPath();
		// A missing marker disables reloading for this instance: the flag is never cleared, so
		// creating the file later has no effect.
		if(!marker.exists()) {
			log.info("Docgen config reloading not enabled (production mode). To enable reloading, create marker file: {}", marker);
			docgenConfigReloadDisabled = true;
			return false;
		}
		long timestamp = marker.lastModified();
		if(lastSeenTimestamp < timestamp) {
			lastSeenTimestamp = timestamp;
			log.debug("Will reload docgen config: detected that marker file was changed");
			return true;
		}
		return false;
	}
	
	protected File getMarkerPath() {
		// The marker sits in the directory part of the lib path, e.g. /opt/docgen/lib.jar gives
		// /opt/docgen/reload.me.
		return new File(FilenameUtils.getFullPath(docgenJavaLib), CONFIG_RELOAD_MARKER);
	}
	
	@Override
	public boolean isDisabled() {
		return docgenConfigReloadDisabled;
	}
	
}
