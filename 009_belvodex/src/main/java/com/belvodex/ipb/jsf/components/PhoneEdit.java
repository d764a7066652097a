/*
 * Deprecated property generator that builds its child controls through a replaceable builder,
 * PhoneEditDefaultBuilder by default. For each generated property it derives the child's value
 * binding from this component's own value expression by appending the property name, so the child
 * controls read and write nested properties of the same bound value.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.utils.ValueBindingFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

@Deprecated
@Internal
public class PhoneEdit extends PropertyGenerator {
	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.PhoneEdit";
	
	private PropertyGeneratorBuilder builder = new PhoneEditDefaultBuilder();

	@Override
	public PropertyGeneratorBuilder getBuilder() {
		return builder;
	}

	public void setBuilder(PropertyGeneratorBuilder builder) {
		this.builder = builder;
	}
	
	@Override
	protected PropertyDefinition getPropertyDefinition(FacesContext context,
			UIComponent parent, String propertyName) {
		
		return ValueBindingPropertyDefinition.get(context, this, propertyName);
	}

	@Override
	protected Map<String, ValueBinding> getValueBindings(FacesContext context,
			PropertyDefinition def, String propertyName) {
		Map<String, ValueBinding> result = new HashMap<String, ValueBinding>();
		result.put("value", createValueBinding(context, propertyName));
		return result;
	}
	
	private ValueBinding createValueBinding(FacesContext context, String propertyName) {
		// Example: a value of "#{bean.phone}" and property "number" give "#{bean.phone.number}".
		// The expression must be a single #{...} with no whitespace inside, otherwise an
		// IllegalArgumentException carrying the expression is thrown.
		String baseExpression = getValueBinding("value").getExpressionString();
		
		Matcher m = Pattern.compile("#\\{(\\S*)\\}").matcher(baseExpression);
		
		if (!m.matches()) {
			throw new IllegalArgumentException(baseExpression);
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append("#{");
		sb.append(m.group(1));
		sb.append(".");
		sb.append(propertyName);
		sb.append("}");
		
		return ValueBindingFactory.createValueBinding(context, sb.toString());
	}

	@Override
	public String getFamily() {
		return COMPONENT_TYPE;
	}
}
