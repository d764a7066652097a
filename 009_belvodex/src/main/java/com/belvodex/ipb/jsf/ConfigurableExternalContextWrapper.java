/*
 * Wraps an ExternalContext so its init parameters come from one map built at construction.
 * Defaults come from a classpath properties file, each overridden by a system property of the same
 * key; the container's init parameters override both, and in the development workspace the
 * Facelets refresh period is forced. Loaded property files are cached statically by file name. The
 * constructor also publishes the configured expression factory as two system properties, and
 * release passes through to the delegate.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.resolution.ResourceLocatorFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;

import org.apache.myfaces.context.ReleaseableExternalContext;
import org.apache.myfaces.shared.util.WebConfigParamUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.support.PropertiesLoaderUtils;

@Internal
public class ConfigurableExternalContextWrapper extends ExternalContextWrapper implements ReleaseableExternalContext {

    private static final String FACES_PARAMS_PROPERTIES_FILE = "facesParams.properties";
    /**
     * Init parameter that names the properties file; when absent, facesParams.properties is used.
     */
    private static final String FACES_PARAMS_PATH = "com.belvodex.ipb.jsf.FACES_PARAMS_PATH";

    private Logger log = LoggerFactory.getLogger(ConfigurableExternalContextWrapper.class);

    private final Map<String, String> contextParams;

    /**
     * Shared by all wrappers and threads, so a file is normally loaded once per name; two threads
     * missing at the same moment may both load it, and the later put wins.
     */
    private static Map<String, Properties> propsCache = new ConcurrentHashMap<String, Properties>();

    private ExternalContext delegate;

    public ConfigurableExternalContextWrapper(ExternalContext externalContext) {
        this.delegate = externalContext;
        Map<String, String> contextParamMap = new HashMap<String, String>();
        try {
            String key = WebConfigParamUtils.getStringInitParameter(externalContext, FACES_PARAMS_PATH, FACES_PARAMS_PROPERTIES_FILE);
            Properties props = propsCache.get(key);
            if (props == null) {
                // loadAllProperties merges every classpath resource with this name into one
                // Properties object.
                props = PropertiesLoaderUtils.loadAllProperties(key);
                propsCache.put(key, props);
            }
            for (Map.Entry<Object, Object> e : props.entrySet()) {
                String keyStr = (String) e.getKey();
                // A system property with the same key beats the file value, for example -Dfoo=2
                // over foo=1 in the file.
                String keyValue = System.getProperty(keyStr, (String) e.getValue());
                contextParamMap.put(keyStr, keyValue);
            }
        } catch (IOException e) {
            // On IOException nothing is cached, so the next construction tries the file again, and
            // this map keeps only the container and dev-mode values.
            log.error("Failed to load faces context-params from properties file!");
        }

        // override properties default values with the ones from web.xml
        contextParamMap.putAll(externalContext.getInitParameterMap());
        if (ResourceLocatorFactory.EIS_DEV_WORKSPACE_IS_SET) {
            // The development workspace forces the refresh period, default "1", over any web.xml
            // value, unless a system property sets it.
            contextParamMap.put("javax.faces.FACELETS_REFRESH_PERIOD", System.getProperty("javax.faces.FACELETS_REFRESH_PERIOD", "1"));
        }
        // getInitParameter and getInitParameterMap answer from this map, never from the delegate.
        this.contextParams = Collections.unmodifiableMap(contextParamMap);

        // set to system for further initialization steps
        String eLFactory = contextParams.get("org.apache.myfaces.EXPRESSION_FACTORY");
        // The system properties are set only if an expression factory parameter was resolved.
        if (eLFactory != null) {
            System.setProperty("app.el.implementation", eLFactory);
            System.setProperty("bls.el.implementation", eLFactory);
        }
    }

    @Override
    public String getInitParameter(String name) {
        return contextParams.get(name);
    }

    @Override
    public Map getInitParameterMap() {
        return contextParams;
    }

    @Override
    public ExternalContext getWrapped() {
        return delegate;
    }

    @Override
    public void release() {
        // Delegates that cannot be released are left alone, so release is then a no-op.
        if (delegate instanceof ReleaseableExternalContext) {
            ((ReleaseableExternalContext) delegate).release();
        }
    }


}
