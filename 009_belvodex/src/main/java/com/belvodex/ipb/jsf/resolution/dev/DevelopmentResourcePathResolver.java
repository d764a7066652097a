package com.belvodex.ipb.jsf.resolution.dev;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Pattern;

import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.util.StringUtils;

@Internal
public class DevelopmentResourcePathResolver {
	
	private static final Logger LOG = LoggerFactory.getLogger(DevelopmentResourcePathResolver.class);
	
	/**
	 * This is an empty array when the variable is unset or blank, so every loop over it does
	 * nothing. Entries are split on commas without trimming.
	 */
	public static String[] EIS_DEV_WORKSPACE_PATHS;
	
	/**
	 * Ordered by the index of the first workspace path each folder starts with. resolveFlatURL
	 * probes the folders in this order.
	 */
	private static File[] warProjects;
	
	private static final Pattern JAR_PATTERN;
	
	private static final String URL_JAR_SEPARATOR = ".jar!/";
	
	private static final String MVN_WEBAPP_PATH = "/src/main/webapp/";
	
	private static final String MVN_RESOURCE_PATH = "/src/main/resources/";
	
	private static final String MVN_TARGET_RESOURCE_PATH = "/target/hot-resources/";

	/**
	 * The LinkedHashMap keeps insertion order, so the 51st put evicts the earliest inserted entry
	 * and at most 50 entries remain. It is wrapped as synchronized because one resolver is shared
	 * by several callers.
	 */
	private Map<String, String> cachedFlatURL = Collections.synchronizedMap(new LinkedHashMap<String, String>() {
		private static final long serialVersionUID = 1155614027766051699L;
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > 50;   // 50 elements limit
        }
	});
	
	/**
	 * Built lazily from the first request's context path and then kept for the lifetime of this
	 * resolver.
	 */
	private String jndiUrlReplacePattern;
	
	private String vfsUrlReplacePattern;
	
	static {
		// elements separated by comma
		String envPath = System.getenv("EIS_DEV_WORKSPACE_PATH");
		if (envPath != null && StringUtils.hasText(envPath)) {
			EIS_DEV_WORKSPACE_PATHS = envPath.split(",");
			for (String repoUrl : EIS_DEV_WORKSPACE_PATHS) {
				LOG.warn("Resources reloading configured for JAR files at repository path: {} ", repoUrl);
			}

			List<File> warProjectsList = new ArrayList<File>();
			PathMatchingResourcePatternResolver resResolver = new PathMatchingResourcePatternResolver();
			try {
				// classpath* returns the .devinfo files from every jar and folder. Each one is a
				// properties file whose "build-path" names the directory where the WAR was built.
				for (Resource res : resResolver.getResources("classpath*:META-INF/*.devinfo")) {
					Properties p = new Properties();
					InputStream in = res.getInputStream();
					try {
						p.load(in);
					}
					finally {
						in.close();
					}
					String buildPath = (String) p.get("build-path");
					File flatProject = getFlatProject(buildPath); 
					if (flatProject != null) {
						LOG.warn("Resources reloading configured from WAR build path: {} ", buildPath);
						warProjectsList.add(flatProject);
					}
					else {
						LOG.error("Error while configuring resources reloading from WAR build path: " + buildPath 
								+ ". Probably your repository URL is missing in EIS_DEV_WORKSPACE_PATH or WAR file was not packaged on this machine");
					}
				}
			}
			catch (IOException e) {
				LOG.error("Failed to read WAR project path from .devinfo metadata", e);
			}
			
			// Projects under an earlier-listed workspace come first. For workspaces "/ws/a,/ws/b",
			// "/ws/a/y" gets index 0 and sorts before "/ws/b/x" at index 1. Projects matching no
			// workspace get -1 and sort before all others.
			Collections.sort(warProjectsList, new Comparator<File>() {
				@Override
				public int compare(File first, File second) {
					return workspaceIndex(first).compareTo(workspaceIndex(second));
				}
				
				private Integer workspaceIndex(File file) {
					if (file != null) {
						for (int i = 0; i < EIS_DEV_WORKSPACE_PATHS.length; i++) {
							if (file.getPath().startsWith(EIS_DEV_WORKSPACE_PATHS[i])) {
								return i;
							}
						}
					}
					return -1;
				}
			});
			warProjects = warProjectsList.toArray(new File[0]);
		}
		else {
			EIS_DEV_WORKSPACE_PATHS = new String[0];
			warProjects = new File[0];
		}
		JAR_PATTERN = Pattern.compile("^.*/(.+[.]jar)[!]{0,1}/.*");
	}
	
	public URL resolveFlatURL(URL url) throws IOException {
		// Cache hits skip all filesystem and manifest access.
		String _cache = cachedFlatURL.get(url.toExternalForm());
		if (_cache != null) {
			return new URL(_cache);
		}
		File flat = null;
		File file = getJar(url);
		if (file == null) {
			LOG.debug("Not a JAR URL: {}", url);
			// For jndi URLs this removes everything up to and including the context path plus "/".
			// For other URLs it removes everything up to "/WEB-INF/classes/", so
			// "file:/srv/app/WEB-INF/classes/views/a.xhtml" becomes "views/a.xhtml". If nothing
			// matches, the whole external form remains.
			String resourcePart = url.toExternalForm().replaceFirst(
					"jndi".equals(url.getProtocol()) ? getJndiUrlReplacePattern() : 
						".*/WEB-INF/classes/", "");
			// For a file URL whose file no longer exists, the first WAR project URL prefix it
			// starts with is removed, leaving a path relative to that project.
			if ("file".equals(url.getProtocol()) && !new File(url.getFile()).exists()) {
				for (File projectFolder : warProjects) {
					String projectPath = projectFolder.toURL().toExternalForm();
					if (resourcePart.startsWith(projectPath)) {
						resourcePart = resourcePart.replace(projectPath, "");
						break;
					}
				}
			}
			// Each project is probed in sorted order, and within a project the folders are tried
			// as resources, webapp, hot-resources, then the project root. For "views/a.xhtml" the
			// first candidate is "<project>/src/main/resources/views/a.xhtml", and the first
			// existing file wins.
			for (File projectFolder : warProjects) {
				flat = getFlatFile(resourcePart, projectFolder, MVN_RESOURCE_PATH, 
						MVN_WEBAPP_PATH, MVN_TARGET_RESOURCE_PATH, "");
				if (flat != null) {
					break;
				}
			}
		}
		else {
			LOG.debug("Processing JAR URL: {}", url);
			String buildPath = null;
			// getJar does not check that the file exists, so opening a missing jar throws
			// IOException to the caller. The jar is closed in finally once the Build-Path
			// attribute has been read.
			JarFile jarFile = new JarFile(file);
			try {
				Manifest manifest = jarFile.getManifest();
				if (manifest != null) {
					buildPath = manifest.getMainAttributes().getValue("Build-Path");
				}
			}
			finally {
				jarFile.close();
			}
			// For jars only the resources and hot-resources folders are probed. A missing
			// Build-Path gives a null project, and getFlatFile then returns null.
			flat = getFlatFile(getResourcePart(url), getFlatProject(buildPath), MVN_RESOURCE_PATH);
			if (flat == null) {
				flat = getFlatFile(getResourcePart(url), getFlatProject(buildPath), MVN_TARGET_RESOURCE_PATH);
			}
		}
		if (flat != null) {
			// Converting through toURI escapes characters such as spaces, and that escaped form is
			// what is cached.
			URL flatURL = flat.toURI().toURL();
			cachedFlatURL.put(url.toExternalForm(), flatURL.toExternalForm());
			return flatURL;
		}
		LOG.debug("No flat file entry for: {}", url);
		return null;
	}
	
	private File getFlatFile(String resourcePart, File projectFolder, String... prefixes) {
		if (projectFolder != null) {
			for (String prefix : prefixes) {
				File flat = new File(projectFolder, prefix + resourcePart);
				if (flat.exists()) {
					return flat;
				}
			}				
		}
		return null;
	}
	
	/**
	 * For each workspace, a build path lying under it is used directly if it exists. Otherwise
	 * leading segments are dropped one by one and each remainder is tried under the workspace. For
	 * "/home/u/ws/mod" and workspace "/data/ws", the candidates are "/data/ws/home/u/ws/mod", then
	 * "/data/ws/u/ws/mod", "/data/ws/ws/mod" and "/data/ws/mod". The first existing directory is
	 * returned.
	 */
	private static File getFlatProject(String buildPath) {
		if (buildPath != null) {
			for (String devWorkspacePath : EIS_DEV_WORKSPACE_PATHS) {
				if (buildPath.startsWith(devWorkspacePath)) {
					File flat = new File(buildPath);
					if (flat.exists()) {
						return flat;
					}
				}
				for (String b = trimRootFolder(buildPath); b != null; b = trimRootFolder(b)) {
					File flat = new File(devWorkspacePath, b);
					if (flat.exists()) {
						return flat;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Drops text up to and including one separator, taking whichever of '\\' and '/' has the
	 * larger index. "C:\\ws\\mod" becomes "ws\\mod", and a string with no separator returns null,
	 * which ends the loop in getFlatProject.
	 */
	private static String trimRootFolder(String buildPath) {
		int winDelimIdx = buildPath.indexOf('\\');
		int unxDelimIdx = buildPath.indexOf('/');
		return winDelimIdx > -1 && winDelimIdx > unxDelimIdx ? buildPath.substring(winDelimIdx + 1) : 
			unxDelimIdx > -1 && unxDelimIdx > winDelimIdx ? buildPath.substring(unxDelimIdx + 1) : null;
	}
	
	private File getJar(URL url){
		// For "jar:file:/lib/m.jar!/a/b" the path is "file:/lib/m.jar!/a/b", and cutting after the
		// first ".jar" yields "/lib/m.jar". Only %5B and %5D are decoded.
		String path = url.getPath().replaceFirst("^file:", "").replace("%5B", "[").replace("%5D", "]");
		int jarIdx = path.indexOf(".jar");
		if (jarIdx == -1) {
			return null;
		}
		return new File(path.substring(0, jarIdx + 4));
	}
	
	/*
	 *  e.g. 
	 *  file:/opt/server/webapps/app/WEB-INF/lib/module-1.0.jar!/config/context.xml
	 *  jndi:/app/WEB-INF/lib/module-web-1.0.jar/com/example/web/MainController.class
	 */
	private String getResourcePart(URL url) {
		String s = url.toString();
		String separator = URL_JAR_SEPARATOR;
		// VFS URLs have no "!" after the jar name, so there the separator is ".jar/".
		if ("vfs".equals(url.getProtocol())) {
			separator = separator.replace("!", "");
		}
		int separatorPos = s.indexOf(separator);
		// Returns the text after the first separator, for example "config/context.xml". A URL
		// without the separator throws IllegalArgumentException out of resolveFlatURL.
		if (separatorPos != -1 && s.length() != separator.length()) {
			return s.substring(separatorPos + separator.length());
		}
		throw new IllegalArgumentException(url.toString());
	}
	
	private String getJndiUrlReplacePattern() {
		if (jndiUrlReplacePattern == null) {
			jndiUrlReplacePattern = ".*" + FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath() + "/";
		}
		return jndiUrlReplacePattern;
	}
}
