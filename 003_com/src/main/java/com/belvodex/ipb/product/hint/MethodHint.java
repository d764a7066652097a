/*
 * Turns one method into a hint: Params.toString builds the label from the method and its alias,
 * and the value is the alias plus parentheses.
 */
package com.belvodex.ipb.product.hint;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.util.Params;

import java.lang.reflect.Method;

@Internal
public class MethodHint implements Hintable {

	private Method method;

	private String methodAliasName;

	public MethodHint(Method method) {
		this(method, method.getName());
	}
	
	public MethodHint(Method method, String methodAliasName) {
		this.method = method;
		this.methodAliasName = methodAliasName;
	}
	
	@Override
	public String getLabel() {
		return Params.toString(method, methodAliasName);
	}

	@Override
	public String getValue() {
		// For example, alias "round" yields "round()", whatever parameters the method takes.
		return methodAliasName + "()";
	}

}
