package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.product.ProductResolver;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IpbContextProvider implementation. Provides context information based on
 * deployment and product code.
 * 
 * Deployment is read from the 'project' key of deployment.properties on the classpath (CONTEXT_DEPLOYMENT key).
 * Product code is resolved by product resolver (CONTEXT_PRODUCT_CODE key).
 * 
 */
@Internal
public class IpbContextProviderImpl implements IpbContextProvider {
	/**
	 * Property keys shared with DefaultResourceMatcher.
	 */
	public final static String CONTEXT_PRODUCT_CODE = "productCode";

	public final static String CONTEXT_DEPLOYMENT = "deployment";

    /**
     * File with some general properties which are used in the resources resolution (f.i. deployment code). Loaded from the classpath.
     */
    private static final String DEPLOYMENT_CONFIG_FILE = "deployment.properties";
    /**
     * Generic deployment code value used if missing generated one
     */
    public final static String DEFAULT_DEPLOYMENT = "ipb";

    /**
     * Used for obtaining Product Code
     */
    private ProductResolver productResolver;
    
    /**
     * Deployment code cached value used in case it was defined earlier
     */
    private String deployment;

    protected Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Builds context from {@code productResolver} and {@code deployment.properties}.
     */
	@Override
	public Properties getContext() {
		// A new object is built on every call. The product code key is absent when the resolver
		// returns null.
		Properties prop = new Properties();
		prop.setProperty(CONTEXT_DEPLOYMENT, getDeployment());
		String productCode = productResolver.getCurrentProductCd(null, null);
		if(productCode != null) {
		    prop.setProperty(CONTEXT_PRODUCT_CODE, productCode);
		}
		return prop;
	}

    /**
     * The value is cached only when the file exists and defines "project". Otherwise the file is
     * looked up again on every call and DEFAULT_DEPLOYMENT is returned.
     */
    private String getDeployment() {
        if (deployment != null) 
            return deployment;
        
        InputStream input = null;
        Properties prop = new Properties(); 
        try
        {
            input = Thread.currentThread().getContextClassLoader().getResourceAsStream(DEPLOYMENT_CONFIG_FILE);
            if(input != null){
                prop.load(input);
                deployment = prop.getProperty("project");
            } else {
                // file not found, suppose generic deployment
                log.warn("Deployment file: '{}' is not found. Suppose this is defautl deployment: {}", DEPLOYMENT_CONFIG_FILE, DEFAULT_DEPLOYMENT);
            }
        } catch (IOException e) {
            // A read failure is logged and falls back to DEFAULT_DEPLOYMENT.
            log.warn(null,e);
        } finally {
            if(input != null){
                try {
                    input.close();
                } catch (IOException e) {}
            }
        }
        return deployment != null ? deployment : DEFAULT_DEPLOYMENT;
    }

    public void setProductResolver(ProductResolver productResolver) {
        this.productResolver = productResolver;
    }
}
