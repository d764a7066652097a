/*
 * Resolves the current product code for a JSF request from three sources in turn. It checks a
 * currentProductCd request parameter first, then the active Web Flow's flow scope followed by its
 * conversation scope, and finally ProductCodeHolderUtil during flow restoration. The first
 * non-empty value wins, and null means none was found. Outside a FacesContext nothing is looked
 * up.
 */
package com.belvodex.ipb.jsf.resolution;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.product.ProductResolver;
import com.belvodex.ipb.jsf.utils.ProductCodeHolderUtil;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.webflow.core.collection.AttributeMap;
import org.springframework.webflow.core.collection.MutableAttributeMap;
import org.springframework.webflow.execution.FlowExecutionContext;
import org.springframework.webflow.execution.RequestContext;
import org.springframework.webflow.execution.RequestContextHolder;

@CanInvoke
public class WebflowProductResolver implements ProductResolver {

	private final static String PRODUCT_PARAMETER_NAME = "currentProductCd";

	private Logger log = LoggerFactory.getLogger(WebflowProductResolver.class);

	@Override
	public String getCurrentProductCd(Method method, Object[] args) {

		// The method and args parameters are not used, so resolution depends only on the current
		// request.
		FacesContext ctx = FacesContext.getCurrentInstance();
		if (ctx == null) {
			return null;
		}

		String requestData = getProductCodeFromRequestContext();
		if (requestData != null) {
			log.debug("{}=[{}] detected in request scope", PRODUCT_PARAMETER_NAME, requestData);
			return requestData;
		}

		String flowData = null;
		RequestContext requestContext = RequestContextHolder.getRequestContext();
		// Without a Web Flow request context this source is skipped.
		if (requestContext != null) {
			flowData = getProductCodeFromFlowExecution(requestContext.getFlowExecutionContext(),
					requestContext.getConversationScope());
		}
		if (flowData != null) {
			log.debug("{}=[{}] detected within flow execution", PRODUCT_PARAMETER_NAME, flowData);
			return flowData;
		}

		String restorationData = ProductCodeHolderUtil.getProductCode(ctx);
		if (restorationData != null) {
			log.debug("{}=[{}] detected while restoring flow execution", PRODUCT_PARAMETER_NAME, restorationData);
			return restorationData;
		}

		return null;
	}

	public String getProductCodeFromRequestContext() {
		FacesContext ctx = FacesContext.getCurrentInstance();
		// Requires a current FacesContext, and getCurrentProductCd checks for one before calling.
		Map requestParam = ctx.getExternalContext().getRequestParameterMap();
		String result = (String) requestParam.get(PRODUCT_PARAMETER_NAME);
		// An empty parameter counts as absent.
		return result != null && result.length() > 0 ? result : null;
	}

	public static String getProductCodeFromFlowExecution(FlowExecutionContext flowExecution,
			MutableAttributeMap conversationScope) {
		// active flow
		if (flowExecution != null && flowExecution.isActive()) {
			AttributeMap flowScope = flowExecution.getActiveSession().getScope();
			String flowValue = getProductCode(flowScope);
			if (flowValue != null) {
				return flowValue;
			}
			// When the active flow scope has no code, the conversation scope is the fallback, and
			// for an inactive or missing flow it is the only source.
			return getProductCode(conversationScope);
		}
		// inactive flow
		return getProductCode(conversationScope);
	}

	private static String getProductCode(AttributeMap scope) {
		String result = null;
		try {
			// An IllegalArgumentException from getString is swallowed, so a value that getString
			// rejects is treated as absent.
			result = scope.getString(PRODUCT_PARAMETER_NAME);
		} catch (IllegalArgumentException e) { // NOSONAR
			// do nothing
		}
		return result != null && result.length() > 0 ? result : null;
	}

}
