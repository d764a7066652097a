package com.belvodex.ipb.ead.exporter;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.services.impl.DependencyBeanProvider;
import com.belvodex.ipb.ead.exporter.services.datahandler.DefaultDTOBuilderBeanProvider;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

 /** 
  * The Class ExportAction. 
  * Main purpose is to Build all IConfigurationDto that are elligble for Export.
  * Also it configures target stream of Export
 */

@CanInvoke
public class ExportAction {
	
	private static final Logger log = LoggerFactory.getLogger(ExportAction.class);
    
	/** The Constant CONTENT_TYPE_XML. */
	private static final String CONTENT_TYPE_XML = "application/xml";
    
	/** The export bean provider. */
	private DefaultDTOBuilderBeanProvider exportHandlerBeanProvider ;

	/** The export dependency bean provider. */
	private DependencyBeanProvider exportDependencyBeanProvider;
	
	/** The export service. */
	private ExportService exportService ;
	
	/**
	 * Gets the export service.
	 *
	 * @return the export service
	 */
	public ExportService getExportService() {
		return exportService;
	}

	/**
	 * Sets the export service.
	 *
	 * @param exportService the new export service
	 */
	@Required
	public void setExportService(ExportService exportService) {
		this.exportService = exportService;
	}

	/**
	 * Gets the export bean provider.
	 *
	 * @return the export bean provider
	 */
	public DefaultDTOBuilderBeanProvider getExportHandlerBeanProvider() {
		return exportHandlerBeanProvider;
	}

	/**
	 * Sets the export bean provider.
	 *
	 * @param exportHandlerBeanProvider the new export bean provider
	 */
	@Required
	public void setExportHandlerBeanProvider(DefaultDTOBuilderBeanProvider exportHandlerBeanProvider) {
		this.exportHandlerBeanProvider = exportHandlerBeanProvider;
	}
	
	/**
	 * Gets the export dependency bean provider.
	 *
	 * @return the export dependency bean provider
	 */
	public DependencyBeanProvider getExportDependencyBeanProvider() {
		return exportDependencyBeanProvider;
	}

	/**
	 * Sets the export dependency bean provider.
	 *
	 * @param exportDependencyBeanProvider the new export dependency bean provider
	 */
	@Required
	public void setExportDependencyBeanProvider(DependencyBeanProvider exportDependencyBeanProvider) {
		this.exportDependencyBeanProvider = exportDependencyBeanProvider;
	}


	/**
	 * Main Method Entry for ExportAction.
	 *
	 * @param event the event
	 */
	public void export(ExportEvent event) {
		try {
			
			List<IConfigurationDTO> configurationDTOs = buildDtos(event.getCandidateList(), event.getModuleName());
			
			// An empty or null list returns before the response is touched, so no download is
			// sent, but the finally block still marks the response complete.
			if (null == configurationDTOs || configurationDTOs.size() < 1)return;
						
			
			FacesContext faces = FacesContext.getCurrentInstance();
	        // The cast means this action works only where the JSF external context wraps a servlet
	        // response.
	        HttpServletResponse response = (HttpServletResponse) faces.getExternalContext().getResponse();
	        response.setContentType(CONTENT_TYPE_XML);
	        // The download is named after the module's text name, so a textName of "Rates" gives
	        // "Rates.xml"; the module name must be non-null here.
	        response.setHeader("Content-disposition", "attachment; filename=" +event.getModuleName().textName()+".xml");
            // use the response to get an output stream that will go directly
            // into the browser
			OutputStream outputStream = response.getOutputStream();
			exportService.doExport(outputStream, configurationDTOs);
			
		} catch (IOException e) {
			// Failures are only logged and never reach the caller, and the finally block still
			// completes the response on every path.
			log.warn("",e);
		}catch (Exception ex) {
			log.warn("", ex);
		} finally {
            // mark this so jsf doesn't try to redirect
            FacesContext.getCurrentInstance().responseComplete();
          }	
		
	}

	/**
	 * Builds the dtos.
	 *
	 * @param candidateList the candidate list
	 * @param moduleName the module name
	 * @return the list
	 * @throws IntrospectionException  int throw exception
	 * @throws InstantiationException the instantiation exception
	 * @throws IllegalAccessException the illegal access exception
	 * @throws InvocationTargetException the invocation target exception
	 */
	public List<IConfigurationDTO> buildDtos(List<Object> candidateList, IModuleName moduleName) throws IntrospectionException, InstantiationException, IllegalAccessException, InvocationTargetException{
		// The builder lookup is used without a null check, so a builder bean must exist for every
		// module name that is exported.
		List<IConfigurationDTO> dtos = exportHandlerBeanProvider.findBean(moduleName).build(candidateList, moduleName);
		
		// The dependency resolver is optional and gets the same list that is returned, so whatever
		// it does to that list is part of the result.
		if (null != exportDependencyBeanProvider.findBean(moduleName)){
			exportDependencyBeanProvider.findBean(moduleName).produceDependencyList(dtos);
		}
		
		return dtos;
	}
	

}
