/*
 * Renders FreeMarker templates from report/ on the classpath into one in-memory buffer and writes
 * that buffer to a file on demand. Each render copies its template to a temporary file so a
 * file-based loader can read it, then deletes the copy. Failures in either step are logged, not
 * thrown.
 */
package com.belvodex.ipb.eisa.utils.report;

import freemarker.cache.FileTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportViewer {
	private static final Logger LOGGER = LoggerFactory.getLogger(ReportViewer.class);
	/**
	 * Every render of this viewer appends to it, and generate writes everything rendered so far.
	 */
	private StringWriter stringWriter = new StringWriter();

	/**
	 * Writes with the platform default charset and returns the absolute path even when the write
	 * failed. The buffer is not cleared, so a second call rewrites everything rendered so far.
	 */
	public String generate(String reportFileName) {
		File report = new File(reportFileName);
		try {
			FileUtils.writeStringToFile(report, stringWriter.toString(), Charset.defaultCharset());
			LOGGER.info("Report {} has been generated", report.getAbsolutePath());
		} catch (IOException e) {
			LOGGER.error("Error while rendering ui", e);
		}
		return report.getAbsolutePath();
	}

	public void render(String templateName, Map<String, Object> data) {
		File file = null;
		try {
			file = File.createTempFile("TMP", ".yaml");
			FileUtils.copyInputStreamToFile(Thread.currentThread().getContextClassLoader().getResourceAsStream("report/" + templateName), file);
			Configuration configuration = new Configuration(Configuration.VERSION_2_3_22);
			// The loader is rooted at the temporary directory and finds the template by the copy's
			// own file name. The ".yaml" suffix has no effect on how FreeMarker parses it.
			configuration.setTemplateLoader(new FileTemplateLoader(file.getParentFile()));
			Template template = configuration.getTemplate(file.getName());

			template.process(data, stringWriter);
		} catch (Exception e) {
			LOGGER.error("Error while rendering template {}", templateName, e);
		} finally {
			FileUtils.deleteQuietly(file);
		}
	}
}
