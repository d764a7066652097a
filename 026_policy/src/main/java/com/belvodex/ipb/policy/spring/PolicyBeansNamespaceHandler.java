/*
 * Spring XML namespace handler that sends every productServiceSubstitute element to
 * ProductServiceSubstituteBeanDefinitionParser, registered once when Spring calls init.
 */
package com.belvodex.ipb.policy.spring;

import com.belvodex.ipb.base.annotations.Internal;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

@Internal
public class PolicyBeansNamespaceHandler extends NamespaceHandlerSupport {
    public void init() {
        registerBeanDefinitionParser("productServiceSubstitute", new ProductServiceSubstituteBeanDefinitionParser());
    }
}
