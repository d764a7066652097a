/*
 * Swaps in its own flow artifact factory after the base services initialize, so flows created
 * through these services are FlowBackport instances. An event whose id starts with "flowId:"
 * becomes an external redirect to an admin or app URL built from a resource-bundle template, or a
 * redirect to another flow. Other events use standard Flow handling. No event is handled while a
 * view state shows a JSF message of error severity or higher.
 */
package com.belvodex.ipb.webflow;

import com.belvodex.ipb.base.annotations.Internal;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.springframework.webflow.core.collection.AttributeMap;
import org.springframework.webflow.engine.Flow;
import org.springframework.webflow.engine.RequestControlContext;
import org.springframework.webflow.engine.builder.FlowArtifactFactory;
import org.springframework.webflow.engine.builder.support.FlowBuilderServices;

/**
 * Custom FlowBuilderServices to support 
 *   - transition on event to external link
 *   - transition on event to other flow
 *
 */
@Internal
public class FlowBuilderServicesBackport extends FlowBuilderServices {
	
	
	@Override
	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();
		// Runs after the base initialization; from then on, flow creation through these services
		// goes to the inner factory.
		setFlowArtifactFactory( new FlowArtifactFactoryBackport() );
	}
	
	@Internal
	class FlowArtifactFactoryBackport extends FlowArtifactFactory {

		/**
		 * Both templates are read when the factory is constructed, so a missing bundle or key
		 * throws MissingResourceException during afterPropertiesSet.
		 */
		String adminUrlTemplate = ResourceBundle.getBundle("templates.flowUrlTemplate").getString("adminUrlTemplate");
		String appUrlTemplate = ResourceBundle.getBundle("templates.flowUrlTemplate").getString("appUrlTemplate");
		
		public Flow createFlow(String id, AttributeMap attributes) {
			Flow result = new FlowBackport(id);
			result.getAttributes().putAll(attributes);
			return result;
		}

		
		
		@Internal
		class FlowBackport extends Flow {

			public FlowBackport(String id) {
				super(id);
			}

			@Override
			public boolean handleEvent(RequestControlContext context) {
				
				FacesMessage.Severity facesMessageSeverity = FacesContext.getCurrentInstance().getMaximumSeverity();
				// compareTo <= 0 means the maximum severity is ERROR or FATAL; returning false
				// reports the event as not handled.
				if( context.getCurrentState().isViewState() && 
						facesMessageSeverity != null 	&&
						FacesMessage.SEVERITY_ERROR.compareTo( facesMessageSeverity ) <= 0  ) {
					// view has error messages
					return false;
				}
				
				String eventId = context.getCurrentEvent().getId();
				if (eventId.startsWith("flowId:")) { // special event
					// The admin and app prefixes are checked before the plain "flowId:" fallback;
					// otherwise they would be treated as flow ids.
					if (eventId.startsWith("flowId:admin:")) {
						// "flowId:admin:" has 13 characters, so "flowId:admin:users" puts "users"
						// into the template's {0}.
						context.getExternalContext().requestExternalRedirect( MessageFormat.format(adminUrlTemplate, eventId.substring(13) )); // Admin URL
						return true;
					} 
					if (eventId.startsWith("flowId:app:")) {
						// "flowId:app:" has 11 characters, so "flowId:app:home" passes "home" to
						// the template.
						context.getExternalContext().requestExternalRedirect( MessageFormat.format(appUrlTemplate, eventId.substring(11) )); // APP URL
						return true;
					} 
					// Stripping the 7-character "flowId:" turns "flowId:orders" into a redirect to
					// flow "orders", passing the current context's attributes.
					context.getExternalContext().requestFlowDefinitionRedirect(eventId.substring(7), context.getAttributes()); // other Flow
					return true;
					
				} 
				return super.handleEvent(context);
			}
		}
	}
	
}
