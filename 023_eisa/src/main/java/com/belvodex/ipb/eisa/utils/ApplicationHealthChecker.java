/*
 * Builds an HTML health report for a set of application instances. generateReport reads the Report
 * data of the bundled environments.yaml. For each key it builds the instance's login URL from the
 * global properties overlaid with config/app/<key>.properties, probes that URL over HTTP and asks
 * EISAppHelper for the build info. The results keep key order in a map that the environments.ftlh
 * FreeMarker template renders into environments.html in the working directory. Resources are read
 * through temporary copies made by getResourceFile.
 */
package com.belvodex.ipb.eisa.utils;

import com.belvodex.ipb.eisa.utils.http.HttpExecutor;
import com.belvodex.ipb.eisa.utils.http.HttpRequest;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.data.impl.YAMLDataProvider;

import freemarker.cache.FileTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FilenameUtils;
import org.apache.http.client.utils.URIBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  This java class gets info from the live instances of the application
 *  and generates report from it using freemarker
 * **/

public class ApplicationHealthChecker {


    protected static final Logger LOGGER = LoggerFactory.getLogger(ApplicationHealthChecker.class);

    protected static final String RESOURCES_PATH = "report";

    /**
     * Standalone entry point: any exception from report generation is logged and ends the JVM with
     * exit status 1.
     */
    public static void main(String[] args) {
        try {
            new ApplicationHealthChecker().generateReport();
        }
        catch (Exception e) {
            LOGGER.error("Report was not generated");
            System.exit(1);
        }
    }


    /**
     * Generates new health report html file in working directory
     */
    public void generateReport() throws IOException, URISyntaxException, TemplateException {

        ApplicationHealth health = new ApplicationHealth();
        File testDataFile = getResourceFile("environments.yaml");
        // The data provider is pointed at the temp copy's directory and base name, because
        // getResourceFile gives the copy a generated TMP name.
        TestData testData = new YAMLDataProvider(testDataFile.getParentFile().getAbsolutePath()).getTestData(FilenameUtils.removeExtension(testDataFile.getName()), "Report");

        // LinkedHashMap keeps entries in the order getKeys returns them, and the template iterates
        // them in that order.
        Map<String, ApplicationHealth> map = new LinkedHashMap<>();
        //loop through all provided keys:
        for (String k : testData.getKeys()) {
            URL url = getApplicationURL(k);
            LOGGER.info("Getting info from {}", url.toString());
            health = check(getApplicationURL(k));
            // The value stored under each key becomes the title shown for that instance.
            health.setTitle(testData.getValue(k));
            map.put(k, health);
        }

        //generate a temp map with data for freemarker
        Map<String, Object> data = new HashMap<>();
        // The template reaches all per-instance results through the single variable data.
        data.put("data", map);

        // freemarker template process based on map data and input template
        StringWriter stringWriter = new StringWriter();
        Template template = getFreemarkerTemplate("environments.ftlh");
        template.process(data, stringWriter);

        // generates report from content
        File generatedEmail = new File("environments.html");
        // Overwrites any existing environments.html and encodes it with the platform default
        // charset.
        org.apache.commons.io.FileUtils.writeStringToFile(generatedEmail, stringWriter.toString(), Charset.defaultCharset());
        LOGGER.info("Email {} has been generated", generatedEmail.getAbsolutePath());
    }

    /**
     * Each app property is taken from the per-instance file when it defines it, otherwise from the
     * global properties. A missing per-instance file leaves customProps empty, so only the global
     * values apply.
     */
    private URL getApplicationURL(String propertyFileName) {

        Properties mainProps = new Properties();
        Properties customProps = new Properties();
        //load main properties: config/config.properties and -D overrides
        mainProps.putAll(PropertyProvider.getAllProperties());
        //load custom properties
        try (InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(String.format("config/app/%s.properties", propertyFileName))) {
            if (is != null) {
                customProps.load(is);
            }
        } catch (IOException e) {
            LOGGER.info("", e);
        }
        try {
            URIBuilder uriBuilder = new URIBuilder()
                    .setScheme(customProps.getProperty("app.protocol", mainProps.getProperty("app.protocol")))
                    .setHost(customProps.getProperty("app.host", mainProps.getProperty("app.host")))
                    .setPort(Integer.parseInt(customProps.getProperty("app.port", mainProps.getProperty("app.port", "-1"))))
                    .setPath(customProps.getProperty("app.path", mainProps.getProperty("app.path")) + "/login.xhtml");
            return uriBuilder.build().toURL();

        } catch (MalformedURLException | URISyntaxException e) {
            LOGGER.info("", e);
        }
        // Reached only when the URI cannot be built or converted to a URL; the cause has already
        // been logged at info level.
        return null;
    }


    /**
     * An instance counts as healthy only when the HTTP request completes and a non-null build info
     * string comes back. Any exception from either step gives unhealthy with null build info, and
     * the URL is kept for the report.
     */
    public ApplicationHealth check(URL url) {
        ApplicationHealth applicationHealth = new ApplicationHealth();
        applicationHealth.setUrl(url);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(url);
        try {
            HttpExecutor.sendRequest(httpRequest);
            applicationHealth.setBuildInfo(new EISAppHelper().getBuildInfo(url.toString()));
            applicationHealth.setHealthy(applicationHealth.getBuildInfo() != null);
        }
        catch (Exception e) {
            applicationHealth.setUrl(url);
            applicationHealth.setBuildInfo(null);
            applicationHealth.setHealthy(false);
        }
        return applicationHealth;
    }

    /**
     * Copies the classpath resource report/<fileName> into a new temp file that is removed when
     * the JVM exits. The copy always gets a .yaml suffix, whatever the resource is, so callers
     * must use the returned file's own name.
     */
    public File getResourceFile(String fileName) throws IOException, URISyntaxException {

        File tmpFile = File.createTempFile("TMP", ".yaml");
        tmpFile.deleteOnExit();
        org.apache.commons.io.FileUtils.copyInputStreamToFile(Thread.currentThread().getContextClassLoader().getResourceAsStream(RESOURCES_PATH + "/" + fileName), tmpFile);

        return tmpFile;
    }

    /**
     * Creates freemarker template, loading it from the local resources folder,
     * creates temp files to get file locations
     */
    public Template getFreemarkerTemplate(String templateName) throws IOException, URISyntaxException {
        File file = getResourceFile(templateName);
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_22);
        // The loader is rooted at the temp directory, and the template is fetched by the temp
        // file's name rather than by templateName.
        configuration.setTemplateLoader(new FileTemplateLoader(file.getParentFile()));
        return configuration.getTemplate(file.getName());
    }

    /**
     * Bean the template reads: the title comes from the YAML value, the URL is the probed address,
     * and the build info and health flag come from check.
     */
    public static class ApplicationHealth {
        private String title;
        private String buildInfo;
        private URL url;
        private boolean isHealthy;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBuildInfo() {
            return buildInfo;
        }

        public void setBuildInfo(String buildInfo) {
            this.buildInfo = buildInfo;
        }

        public URL getUrl() {
            return url;
        }

        public void setUrl(URL url) {
            this.url = url;
        }

        public boolean isHealthy() {
            return isHealthy;
        }

        public void setHealthy(boolean healthy) {
            isHealthy = healthy;
        }
    }
}
