/*
 * Builds the startup FacesContext that MyFaces uses during Facelets initialization, but on top of
 * ConfigurableExternalContextWrapper, so startup code sees the merged init parameters and a view
 * root whose locale is the application default.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.I18n;

import javax.faces.component.UIViewRoot;
import javax.faces.context.ExceptionHandler;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import org.apache.myfaces.context.ReleaseableExternalContext;
import org.apache.myfaces.context.servlet.StartupFacesContextImpl;
import org.apache.myfaces.context.servlet.StartupServletExternalContextImpl;
import org.apache.myfaces.shared.context.ExceptionHandlerImpl;
import org.apache.myfaces.webapp.FaceletsInitilializer;

@Internal
public class ConfigurableFaceletsInitilializer extends FaceletsInitilializer {
    public FacesContext initStartupFacesContext(ServletContext servletContext) {
        ExternalContext externalContext = new ConfigurableExternalContextWrapper(
                new StartupServletExternalContextImpl(servletContext, true));
        ExceptionHandler exceptionHandler = new ExceptionHandlerImpl();
        // The one wrapper serves as both the external context and the releasable context; the cast
        // holds because the wrapper implements ReleaseableExternalContext.
        FacesContext facesContext = new StartupFacesContextImpl(externalContext,
                (ReleaseableExternalContext) externalContext, exceptionHandler, true);

        // A view root is set so startup code that asks the view for a locale gets the I18n
        // default.
        UIViewRoot startupViewRoot = new UIViewRoot();
        startupViewRoot.setLocale(I18n.getDefaultLocale());
        facesContext.setViewRoot(startupViewRoot);
        return facesContext;
    }
}
