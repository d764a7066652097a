package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.Internal;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.view.facelets.FaceletContext;

import org.apache.myfaces.el.convert.MethodExpressionToMethodBinding;
import org.apache.myfaces.el.convert.ValueExpressionToValueBinding;

@Internal@Deprecated
public class ValueBindingFactory {

	/**
	 * Shares the factory that ValueExpressionFactory resolves once when that class is loaded.
	 */
	private static ExpressionFactory expressionFactory = ValueExpressionFactory.expressionFactory;
	

	/**
	 * Factory method to create a ValueBinding object. The expression is
	 * evaluated against the current facelet context when there is one,
	 * otherwise against the EL context of the faces context.
	 *
	 * @param ctx
	 *            the faces context
	 * @param expression
	 *            the expression to bind
	 * @return either ValueBinding or one of it's subclasses
	 */
	@Deprecated
	public static ValueBinding createValueBinding(FacesContext ctx, String expression) {
		
	    FaceletContext facelets = FaceletContextUtil.getContext(ctx);
	    // FaceletContext extends ELContext, so the cast holds for either branch. The facelet
	    // context is used when present.
	    Object elContext = facelets != null ? facelets : ctx.getELContext();
	 	// Expected type Object, so the result is not coerced.
	 	ValueExpression ve = expressionFactory.createValueExpression((ELContext) elContext, expression, Object.class);
		return new ValueExpressionToValueBinding(ve);
	}

	@Deprecated
	public static MethodBinding createMethodBinding(FacesContext ctx, String expression, Class[] params) {
		
        FaceletContext facelets = FaceletContextUtil.getContext(ctx);
        Object elContext = facelets != null ? facelets : ctx.getELContext();
        // Return type Object; params gives the method's parameter types.
        MethodExpression me = expressionFactory.createMethodExpression((ELContext) elContext, expression, Object.class, params);
    	return new MethodExpressionToMethodBinding(me);
	}

}
