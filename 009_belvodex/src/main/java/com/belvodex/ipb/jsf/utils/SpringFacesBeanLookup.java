/*
 * Builds a ServiceLookup over the Spring web application context reached through a given
 * FacesContext, for callers that hold a faces context.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ServiceLookup;
import com.belvodex.ipb.base.util.SpringBeanLookup;

import javax.faces.context.FacesContext;

import org.springframework.web.jsf.FacesContextUtils;

/**
 * Locates Spring beans in the web application context of a FacesContext.
 */
@CanInvoke
public class SpringFacesBeanLookup {

    protected SpringFacesBeanLookup() {
    }

    public static ServiceLookup within(FacesContext context) {
        // getRequiredWebApplicationContext throws, rather than returning null, when no Spring
        // context is registered.
        return SpringBeanLookup.within(FacesContextUtils.getRequiredWebApplicationContext(context));
    }
}
