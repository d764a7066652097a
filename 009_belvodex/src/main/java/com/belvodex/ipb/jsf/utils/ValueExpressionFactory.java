/*
 * Builds EL value and method expressions for JSF code using a single ExpressionFactory that is
 * chosen when the class loads. That factory is the current facelet context's own factory when one
 * exists. Otherwise it is an instance of the class named by the app.el.implementation system
 * property, and otherwise the bundled ExpressionFactoryImpl. Each create method parses against the
 * facelet context when available, else against the faces context's EL context. Two helpers build
 * expression strings for a component's disabled state and for a property nested under its value
 * binding.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.components.PropertyGenerator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.view.facelets.FaceletContext;

import org.apache.el.ExpressionFactoryImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class ValueExpressionFactory {

	private static final String APP_EL_IMPLEMENTATION = "app.el.implementation";
	private static Logger log = LoggerFactory.getLogger(ValueExpressionFactory.class);
	
	/**
	 * Set once at class load, so whatever facelet context exists at that moment fixes the factory
	 * for the life of the class; ValueBindingFactory reuses this same field.
	 */
	static ExpressionFactory expressionFactory = getExpressionFactory();

	
	public static ExpressionFactory getExpressionFactory(){
		FaceletContext facelets = FaceletContextUtil.getContext(FacesContext.getCurrentInstance());
		ExpressionFactory factory = facelets != null ? facelets.getExpressionFactory() : null;
		if(factory != null){
			log.debug("Found expression factory: {}", factory);
			return factory;
		}else{
			return fallbackCreateExpressionFactory();
		}
	}

	private static ExpressionFactory fallbackCreateExpressionFactory() {
		log.debug("Fallback: Create expression factory");
		String className = System.getProperty(APP_EL_IMPLEMENTATION);
		// The default is created first, so each failure path below can fall back to it.
		Object result = new ExpressionFactoryImpl();
		if (className == null)
			return (ExpressionFactory) result;
		try{
			// The named class needs an accessible no-arg constructor. On the three caught
			// failures, result still holds the ExpressionFactoryImpl instance.
			result = (ExpressionFactory) Class.forName(className).newInstance();
		}
		catch(InstantiationException e){
			log.error("Failed to create instance of class: {} . org.apache.el.ExpressionFactoryImpl will be used instead ", className, e);
		}
		catch(IllegalAccessException e){
			log.error("Failed to access atributes of class :  {} . org.apache.el.ExpressionFactoryImpl will be used instead ", className, e);

		}
		catch(ClassNotFoundException e){
			log.error("Failed to find class: {} . org.apache.el.ExpressionFactoryImpl will be used instead ", className, e);
		}
		return (ExpressionFactory) result;
	}

	/**
	 * Creates a value expression against the current facelet context, or the
	 * EL context of the faces context when there is none.
	 * @param ctx
	 * @param expression
	 * @return
	 */
	public static ValueExpression createValueExpression(FacesContext ctx, String expression) {
		
		
        FaceletContext facelets = FaceletContextUtil.getContext(ctx);
        Object elContext = facelets != null ? facelets : ctx.getELContext();
        return expressionFactory.createValueExpression((ELContext) elContext, expression, Object.class);
	}
	
	public static MethodExpression createMethodBinding(FacesContext ctx, String expression, Class<?>[] params) {
		
        FaceletContext facelets = FaceletContextUtil.getContext(ctx);
        Object elContext = facelets != null ? facelets : ctx.getELContext();
        
        MethodExpression me = expressionFactory.createMethodExpression((ELContext) elContext, expression, Object.class, params);
        
    	return me;
	}

	public static ValueExpression createDisabledExpression(
			FacesContext context, PropertyGenerator.PropertyDefinition def, UIComponent component, Boolean isDisabled) {
		// A read-only property is always disabled, whatever the component's own disabled binding
		// says.
		if(def.isReadOnly())
			return ValueExpressionFactory.createValueExpression(context, "#{true}");
		ValueExpression disabledBinding = component.getValueExpression("disabled");
		
		if (disabledBinding != null)
			return disabledBinding;
		// Boolean.TRUE.equals treats null as false, so a null isDisabled yields #{false} and TRUE
		// yields #{true}.
		String expression = "#{"+Boolean.TRUE.equals(isDisabled)+"}";
		return ValueExpressionFactory.createValueExpression(context, expression);
	}
	
	/**
	 * Matches a whole expression of the form #{...} with no whitespace inside and captures the
	 * body: #{order.customer} captures order.customer, while #{a b} does not match.
	 */
	public static final Pattern EXPRESSION_PATTERN = Pattern.compile("#\\{(\\S*)\\}");
	
	public static ValueExpression createValueExpressionForProperpty(
			FacesContext context, String propertyName, UIComponent component) {
		// The component must have a value expression. For example, #{order.customer} with
		// propertyName name becomes #{order.customer.name}, and a base that fails the pattern is
		// rejected with IllegalArgumentException.
		String baseExpression = component.getValueExpression("value")
				.getExpressionString();
		Matcher matcher = EXPRESSION_PATTERN.matcher(baseExpression);
		if (!matcher.matches()) {
			throw new IllegalArgumentException(baseExpression);
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append("#{");
			builder.append(matcher.group(1));
			builder.append(".");
			builder.append(propertyName);
			builder.append("}");
			return ValueExpressionFactory
					.createValueExpression(context, builder.toString());
		}
	}

	
}
