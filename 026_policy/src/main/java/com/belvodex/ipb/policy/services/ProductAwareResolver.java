/*
 * Resolves a BeanContext for an intercepted method call from the product data of its arguments.
 * getCurrentContext takes the first argument that is a PolicyProductAware, or a PolicyEvent
 * carrying one, and builds a ProductContextAwareInfo holding only the attributes named in
 * keyAttributes, tagged with resolverCd. When no argument qualifies it returns null. Spring
 * supplies the application context, and the setters supply order, resolverCd and keyAttributes;
 * keyAttributes must be set before a product is found, because every field of the context checks
 * it.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyClassProductAware;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;
import com.belvodex.ipb.policy.events.PolicyEvent;
import com.belvodex.ipb.policy.integration.spi.pf.PolicyProductInfoService;
import com.belvodex.ipb.policy.spring.ProductContextAwareInfo;
import com.belvodex.ipb.policy.spring.ProductServiceSubstituteBeanDefinitionParser;
import com.belvodex.ipb.springframework.beans.AbstractBeanContextResolver;
import com.belvodex.ipb.springframework.beans.BeanContext;

import java.util.Set;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

@CanInvoke
@CanExtend
public class ProductAwareResolver extends AbstractBeanContextResolver implements ApplicationContextAware {
    /**
     * Bean name for looking up the product info service from the context on each call instead of
     * holding a reference.
     */
    private static final String POLICY_PRODUCT_INFO_SERVICE = "policyProductInfoService";
    private ApplicationContext applicationContext;
    private int order;
    private String resolverCd;
    /**
     * Selects which of the five context fields are filled; every field whose key is absent is
     * passed as null.
     */
    private Set<String> keyAttributes;

    @Override
    public BeanContext getCurrentContext(MethodInvocation methodInvocation) {
        PolicyProductAware policyProductAware = retrieveProductInfo(methodInvocation);
        return (policyProductAware != null) ? constructBeanContext(policyProductAware) : null;
    }

    private PolicyProductAware retrieveProductInfo(MethodInvocation methodInvocation) {
        // Arguments are scanned in order and the first match wins; an event whose policy is not
        // product aware is skipped. Example: arguments (event with a plain policy, policy P)
        // return P.
        for (Object obj : methodInvocation.getArguments()) {
            if (obj instanceof PolicyProductAware) {
                return ((PolicyProductAware) obj);
            } else if (obj instanceof PolicyEvent) {
                PolicyEvent event = ((PolicyEvent) obj);
                if (event.getPolicy() instanceof PolicyProductAware) {
                    return (PolicyProductAware) event.getPolicy();
                }
            }
        }
        // Also reached for a method with no arguments, which makes getCurrentContext return null.
        return null;
    }

    private BeanContext constructBeanContext(PolicyProductAware policyProductAware) {
        // With keyAttributes holding only the product code and LOB keys, the context gets those
        // two values and nulls elsewhere, and the BLOB service is never called because that lookup
        // runs only when the BLOB key is present.
        ProductContextAwareInfo contextAwareInfo = new ProductContextAwareInfo(
                keyAttributes.contains(ProductServiceSubstituteBeanDefinitionParser.KEY_PRODUCTCODE) ? policyProductAware.getProductCd() : null,
                keyAttributes.contains(ProductServiceSubstituteBeanDefinitionParser.KEY_PRODUCTVERSION) ? policyProductAware.getProductVersion() : null,
                keyAttributes.contains(ProductServiceSubstituteBeanDefinitionParser.KEY_CLASS) ? resolvePolicyEntityClass(policyProductAware) : null,
                keyAttributes.contains(ProductServiceSubstituteBeanDefinitionParser.KEY_BLOB) ? resolveProductBLOB(policyProductAware.getProductCd(), policyProductAware.getProductVersion()) : null,
                keyAttributes.contains(ProductServiceSubstituteBeanDefinitionParser.KEY_LOB) ? policyProductAware.getLOB() : null
        );
        return new BeanContext(resolverCd, contextAwareInfo);
    }

    private Class<?> resolvePolicyEntityClass(PolicyProductAware policyProductAware) {
        // Uses the class the entity reports when it implements PolicyClassProductAware, otherwise
        // the runtime class of the argument itself.
        if (policyProductAware instanceof PolicyClassProductAware) {
            return ((PolicyClassProductAware) policyProductAware).getPolicyEntityClass();
        }
        return policyProductAware.getClass();
    }

    private String resolveProductBLOB(String productCd, Double productVersion) {
        // A null or empty product code skips the service call and yields a null BLOB; the version
        // is passed through unchanged.
        if (StringUtils.isNotEmpty(productCd)) {
            return getPolicyProductInfoService().getBLOBByProductCd(productCd, productVersion);
        } else {
            return null;
        }
    }

    public PolicyProductInfoService getPolicyProductInfoService() {
        // Needs setApplicationContext to have run first; a missing bean makes getBean throw.
        return (PolicyProductInfoService) applicationContext.getBean(POLICY_PRODUCT_INFO_SERVICE);
    }

    @Override
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setResolverCd(String resolverCd) {
        this.resolverCd = resolverCd;
    }

    public void setKeyAttributes(Set<String> keyAttributes) {
        this.keyAttributes = keyAttributes;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
