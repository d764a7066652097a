/*
 * Resolves String and Map bean properties in EL expressions to their localized values from the
 * helper bean. It uses the EL context's locale or, when that is null, the internationalization
 * locale. Only reads are handled: the other resolver methods do nothing and never mark a property
 * resolved, so the rest of the resolver chain answers them.
 */
package com.belvodex.ipb.jsf;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.SpringBeanLookupUtil;
import com.belvodex.ipb.i18n.LocalizedAnnotationHelper;

import java.beans.FeatureDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELResolver;

import org.springframework.beans.BeanUtils;

/**
 * Resolves localized String and Map properties in JSF expressions through
 * the LocalizedAnnotationHelper.
 */
@CanInvoke
public class LocalizedELResolver extends ELResolver {

	public Object getValue(ELContext context, Object base, Object property) {
		// A null base or a non-String property returns null without marking the property resolved,
		// which leaves the expression to the next resolver.
		if (base != null && property != null && property instanceof String) {
			PropertyDescriptor pd = findProperty(base.getClass(), (String) property);
			if (pd == null) {
				return null;
			}

			Class<?> type = pd.getPropertyType();
			Object result = null;

			LocalizedAnnotationHelper annotationHelper = getAnnotationHelper();
			if (String.class.isAssignableFrom(type)) {
				result = annotationHelper.localizeString(base, (String) property, getLocale(context), null);
			} else if (Map.class.isAssignableFrom(type)) {
				result = annotationHelper.localizeMap(base, (String) property, getLocale(context));
			}

			// The property counts as resolved only when the helper returned a value, so a null
			// localization or a property of any other type lets later resolvers try.
			context.setPropertyResolved(result != null);
			return result;
		}

		return null;
	}

	private LocalizedAnnotationHelper getAnnotationHelper() {
		// The helper is looked up in the bean factory on every call rather than kept in a field.
		return (LocalizedAnnotationHelper) BeanFactoryAccess.getBean("localizedAnnotationHelper");
	}

	private PropertyDescriptor findProperty(Class<?> clazz, String propertyName) {

		PropertyDescriptor result = null;

		// The loop walks up the superclasses until a descriptor is found; Object itself is never
		// searched, and an unknown property ends with null.
		while (result == null && !Object.class.equals(clazz)) {
			result = BeanUtils.getPropertyDescriptor(clazz, propertyName);
			clazz = clazz.getSuperclass();
		}

		return result;
	}

	private Locale getLocale(ELContext context) {
		Locale locale = context.getLocale();
		if (locale == null) {
			locale = SpringBeanLookupUtil.getInternationalization().getLocale();
		}

		return locale;
	}

	// Unused functions

	public Class<?> getType(ELContext context, Object base, Object property) {
		return null;
	}

	/**
	 * Neither the value nor the resolved flag is touched, so writes are left to the other
	 * resolvers in the chain.
	 */
	public void setValue(ELContext context, Object base, Object property, Object val) {
	}

	public boolean isReadOnly(ELContext context, Object base, Object property) {
		return false;
	}

	public Iterator<FeatureDescriptor> getFeatureDescriptors(ELContext context, Object base) {
		return null;
	}

	public Class<?> getCommonPropertyType(ELContext context, Object base) {
		return null;
	}
}
