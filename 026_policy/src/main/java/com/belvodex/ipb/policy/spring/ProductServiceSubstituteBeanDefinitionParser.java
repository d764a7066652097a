/*
 * Spring XML parser that turns a productServiceSubstitute element into a ProductContextAwareBean
 * definition. doParse passes the element's attributes and its nested map entries as seven
 * positional constructor arguments, in the order that constructor declares them.
 */
package com.belvodex.ipb.policy.spring;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractSingleBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

/**
 * Allows to define bean names with their product-specific implementations
 */
@CanInvoke
public class ProductServiceSubstituteBeanDefinitionParser extends AbstractSingleBeanDefinitionParser {
	public static String ATTRIBUTERESOLVERCD = "resolverCd";
	public static String KEY_PRODUCTCODE = "productCd";
	public static String KEY_PRODUCTVERSION = "productVersion";
	public static String KEY_CLASS = "entityClass";
	public static String KEY_BLOB = "blob";
	public static String KEY_LOB = "lob";

	protected Class<?> getBeanClass(Element element) {
		return ProductContextAwareBean.class;
	}

	protected void doParse(Element element, ParserContext parserContext, BeanDefinitionBuilder builder) {
		// Keep this order in step with the ProductContextAwareBean constructor; resolverCd is
		// passed as read, so an absent attribute arrives as an empty string.
		builder.addConstructorArgValue(element.getAttribute(ATTRIBUTERESOLVERCD));
		// The element's own child map entries become the bean-name-to-substitute mapping.
		builder.addConstructorArgValue(parserContext.getDelegate().parseMapElement(element, builder.getRawBeanDefinition()));
		builder.addConstructorArgValue(getAttributeValue(element, KEY_PRODUCTCODE));
		builder.addConstructorArgValue(getAttributeValue(element, KEY_PRODUCTVERSION));
		builder.addConstructorArgValue(getAttributeValue(element, KEY_CLASS));
		builder.addConstructorArgValue(getAttributeValue(element, KEY_BLOB));
		builder.addConstructorArgValue(getAttributeValue(element, KEY_LOB));
	}

	/**
	 * Elements without an id still register, under a generated bean name.
	 */
	protected boolean shouldGenerateIdAsFallback() {
		return true;
	}

	private Object getAttributeValue(Element element, String attribute) {
		String value = element.getAttribute(attribute);
		// DOM returns an empty string for a missing attribute; turning it into null makes the bean
		// skip version parsing and class loading.
		return "".equals(value) ? null : value;
	}

}
