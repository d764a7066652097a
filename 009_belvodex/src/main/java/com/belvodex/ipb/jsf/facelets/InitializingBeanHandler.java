/*
 * Lets Facelets-created components that implement Spring's InitializingBean run their
 * afterPropertiesSet hook right after creation, once the parent handler has done its own creation
 * work.
 */
package com.belvodex.ipb.jsf.facelets;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.view.facelets.ComponentConfig;
import javax.faces.view.facelets.ComponentHandler;
import javax.faces.view.facelets.FaceletContext;

import org.springframework.beans.factory.InitializingBean;

@CanInvoke
public class InitializingBeanHandler extends ComponentHandler {

	public InitializingBeanHandler(ComponentConfig config) {
		super(config);
	}

	@Override
	public void onComponentCreated(FaceletContext faceletContext, UIComponent component, UIComponent parent) {
		super.onComponentCreated(faceletContext, component, parent);
		if (InitializingBean.class.isAssignableFrom(component.getClass())) {
			InitializingBean initializingBean = (InitializingBean) component;
			try {
				initializingBean.afterPropertiesSet();
			} catch (Exception e) {
				// afterPropertiesSet declares Exception, so any failure is rethrown unchecked,
				// with the component's toString in the message.
				throw new RuntimeException("Error while invoking init method on following component: " + component, e);
			}
		}
	}
}
