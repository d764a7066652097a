package com.belvodex.ipb.crm.domain.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorFactory;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

/**
 * Supplies the constraint validators from the Spring context. A validator registered as a bean
 * (the one bean of the class or interface a constraint names, such as ValidSicCodeValidator, with
 * the services it needs set) is taken from the context; any other is created by the context.
 */
@CanInvoke
public class CrmConstraintValidatorFactory implements ConstraintValidatorFactory, BeanFactoryAware {

    private AutowireCapableBeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = (AutowireCapableBeanFactory) beanFactory;
    }

    @Override
    public <T extends ConstraintValidator<?, ?>> T getInstance(Class<T> key) {
        Map<String, T> beans = ((ListableBeanFactory) beanFactory).getBeansOfType(key);
        if (beans.size() == 1) {
            return beans.values().iterator().next();
        }
        if (key.isInterface()) {
            throw new IllegalStateException("Expected one bean implementing " + key.getName() + ", found " + beans.size());
        }
        return beanFactory.createBean(key);
    }

    @Override
    public void releaseInstance(ConstraintValidator<?, ?> instance) {
    }
}
