/*
 * Resolves services from a Spring BeanFactory, either by name, delegating straight to getBean, or
 * by type. A lookup by type works on the underlying ConfigurableListableBeanFactory. It lists the
 * bean names for the type and takes the only one if there is exactly one. Otherwise it picks the
 * single definition marked both primary and autowire candidate, and throws
 * NoSuchBeanDefinitionException when no candidate exists, none qualifies or more than one does.
 * Instances come from the static within factory and hold only the factory passed in.
 */
package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Locates Spring beans within a BeanFactory.
 *
 */
@Internal
public class SpringBeanLookup implements ServiceLookup {

    private final BeanFactory beanFactory;

    protected SpringBeanLookup(BeanFactory beanFactory) {
        // Guava's checkNotNull throws NullPointerException with the message "BeanFactory", so
        // later lookups can use the field without checking it.
        this.beanFactory = Preconditions.checkNotNull(beanFactory, "BeanFactory");
    }

    /**
     * Creates a ServiceLookup within the scope of a given BeanFactory.
     */
    public static ServiceLookup within(BeanFactory beanFactory) {
        return new SpringBeanLookup(beanFactory);
    }

    @Override
    public <T> T byName(String name, Class<T> type) throws BeansException {
        return beanFactory.getBean(name, type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T byType(Class<T> type) throws BeansException {
        ConfigurableListableBeanFactory clbf = getConfigurableListableBeanFactory();

        String[] candidates = clbf.getBeanNamesForType(type);
        if (candidates.length == 0) {
            throw new NoSuchBeanDefinitionException(new StringBuilder().append("Could not find any bean of type ").append(type).toString());
        }

        // For example, a single candidate "a" is used even when it is not primary, while for ["a",
        // "b"] with only "b" primary the result is "b".
        String beanName = candidates.length == 1 ? candidates[0] : findPrimaryBean(Arrays.asList(candidates), clbf);

        // The unchecked cast holds because the name came from getBeanNamesForType for this same
        // type.
        return (T) clbf.getBean(beanName);
    }

    private ConfigurableListableBeanFactory getConfigurableListableBeanFactory() {
        // An application context is unwrapped to its internal factory, which supplies the bean
        // definitions needed for the primary check.
        if (beanFactory instanceof ConfigurableApplicationContext) {
            return ((ConfigurableApplicationContext) beanFactory).getBeanFactory();
        }

        // Any other factory type fails with IllegalStateException, with %s filled in by the
        // factory's toString.
        Preconditions.checkState(beanFactory instanceof ConfigurableListableBeanFactory,
                "%s should be either ConfigurableApplicationContext or ConfigurableListableBeanFactory",
                beanFactory);
        return (ConfigurableListableBeanFactory) beanFactory;
    }

    private String findPrimaryBean(Collection<String> beanNames, final ConfigurableListableBeanFactory clbf) {
        // The emptiness check, the size check and getOnlyElement all read this same filtered
        // collection of names.
        Collection<String> primaryBeanNames = Collections2.filter(beanNames, isPrimaryCandidate(clbf));

        if (primaryBeanNames.isEmpty()) {
            throw new NoSuchBeanDefinitionException(new StringBuilder()
                    .append("Found beans ")
                    .append(beanNames)
                    .append(" that match the service lookup type, but none of them is primary.")
                    .toString());
        } else if (primaryBeanNames.size() > 1) {
            throw new NoSuchBeanDefinitionException(new StringBuilder()
                    .append("Found more than one primary bean ")
                    .append(primaryBeanNames)
                    .append(" that matches the service lookup type.")
                    .toString());
        }

        return Iterables.getOnlyElement(primaryBeanNames);
    }

    private Predicate<String> isPrimaryCandidate(final ConfigurableListableBeanFactory clbf) {
        return new Predicate<String>() {

            @Override
            public boolean apply(String beanName) {
                // A bean counts only when it is both an autowire candidate and primary, so a
                // primary bean excluded from autowiring is skipped.
                AbstractBeanDefinition def = (AbstractBeanDefinition) clbf.getBeanDefinition(beanName);
                if (def.isAutowireCandidate() && def.isPrimary()) {
                    return true;
                }
                return false;
            }
        };
    }
}
