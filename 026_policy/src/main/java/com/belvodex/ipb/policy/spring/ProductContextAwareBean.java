/*
 * Context-aware bean holding a resolver code, a map from original bean names to substitute bean
 * names, and a serializable key built from product attributes. The constructor turns the string
 * attributes supplied by the XML parser into a ProductContextAwareInfo key, and the overridden
 * getters expose the resolver code, key and mapping.
 */
package com.belvodex.ipb.policy.spring;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.springframework.beans.AbstractContextAwareBean;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import org.springframework.util.ClassUtils;

@CanInvoke
@CanExtend
public class ProductContextAwareBean extends AbstractContextAwareBean {
	protected String resolverCd;
	protected Map<String, String> beanOverrideMapping;
	protected ProductContextAwareInfo key;

	public ProductContextAwareBean(String resolverCd, Map<String, String> beanOverrideMapping, String productCd, String productVersion, String entityClass, String blob, String lob) {
		this.resolverCd = resolverCd;
		this.beanOverrideMapping = beanOverrideMapping;
		try {
			key = new ProductContextAwareInfo(
					productCd,
					productVersion != null ? Double.parseDouble(productVersion) : null,
					entityClass != null ? ClassUtils.forName(entityClass, null) : null,
					blob, lob);
		}
		catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Provided EntityClass was not found. Check full class name", e);
		}
	}

	@Override
	public String getResolverCd() {
		return resolverCd;
	}

	@Override
	public Serializable getKey() {
		return key;
	}

	@Override
	public String getTargetBeanName(String beanName, String[] aliases) {
		String targetBeanName = beanOverrideMapping.get(beanName);
		// The bean name is checked first, aliases only when it has no mapping, and the first alias
		// with a mapping wins; null means no substitute.
		if (targetBeanName == null) {
			for (String alias : aliases) {
				targetBeanName = beanOverrideMapping.get(alias);
				if (targetBeanName != null) {
					break;
				}
			}
		}
		return targetBeanName;
	}

	@Override
	public Collection<String> getReplacableBeanNames() {
		return beanOverrideMapping.keySet();
	}

}
