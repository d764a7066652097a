/*
 * Turns a directory path into file: URLs for the JAR files directly inside it, and holds constants
 * for the docgen Spring config pattern. An empty path, a path that is not a directory, or a failed
 * listing each give an empty array, never null. A JAR whose URL cannot be built is logged and
 * skipped, and the others are still returned.
 */
package com.belvodex.ipb.services.docgen.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class ClasspathHelper
{
	private static final Logger log = LoggerFactory
			.getLogger(ClasspathHelper.class);

	public static final String EXTENSION_JAR = ".jar";
	public static final String PROTOCOL_FILE = "file:";
	public static final String PROTOCOL_CLASSPATH = "classpath*:";
	public static final String DOCGEN_CONFIG_SPRING_PATTERN = PROTOCOL_CLASSPATH + "META-INF/spring/*-docgenbeans.xml";

	/**
	 * Accepts only regular files, so a directory named lib.jar is excluded. The suffix check is
	 * case-sensitive, so A.JAR is skipped.
	 */
	protected static final FileFilter jarFilter = new FileFilter()
	{
		public boolean accept(File pathname)
		{
			if (pathname.isFile() && pathname.getName().endsWith(EXTENSION_JAR))
			{
				return true;
			}
			return false;
		}
	};

	public URL[] findJarFiles(String libFolderToScan)
	{
		log.debug("scanning for JAR files: {}", libFolderToScan);

		if (StringUtils.isEmpty(libFolderToScan))
		{
			return new URL[0];
		}

		File libFolder = new File(libFolderToScan);
		if (!libFolder.isDirectory())
		{
			log.error(
					"Error, Docgen class folder does not exist or is not accessible: {}. Private context configuration skipped.",
					libFolder.getAbsolutePath());
			return new URL[0];
		}

		File[] jars = libFolder.listFiles(jarFilter);
		// listFiles can still return null here, for example on an I/O error, even after the
		// directory check passed.
		if (jars == null)
		{
			return new URL[0];
		}

		List<URL> jarUrls = Lists.newArrayList();
		for (File jarPath : jars)
		{
			try
			{
				log.debug(". found: {}", jarPath);
				// The URL is plain string concatenation: /opt/lib/a.jar becomes
				// file:/opt/lib/a.jar.
				jarUrls.add(new URL(PROTOCOL_FILE + jarPath.getAbsolutePath()));
			}
			catch (MalformedURLException e)
			{
				log.error(
						"Error, failed to load JAR as '{}', exception occurred: {}. This JAR will not be available in Spring context. Please check if file name is valid.",
						jarPath, e);
			}
		}

		// The array length is the number of JARs converted, which can be less than jars.length.
		return jarUrls.toArray(new URL[jarUrls.size()]);
	}

}
