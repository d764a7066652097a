/*
 * Base for Bean Validation constraint validators that also feed extra parameters to RichFaces
 * client-side validation. Each constructed instance registers itself in a shared static map keyed
 * by the annotation class it handles, replacing any earlier instance for that class.
 * postProcessParameters looks up a descriptor's implementation class in that map and, on a hit,
 * builds a new descriptor with the same message summary and detail and lets the subclass fill its
 * additional parameters.
 */
package com.belvodex.ipb.jsf.validator;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.validation.ConstraintValidator;

import org.richfaces.javascript.Message;
import org.richfaces.validator.BeanValidatorDescriptor;
import org.richfaces.validator.ValidatorDescriptor;

@CanExtend
@CanInvoke
public abstract class ConfigurableValidator<A extends Annotation, T> implements ConstraintValidator<A, T> {
    /**
     * Shared by all subclasses; for a given annotation class, the most recently constructed
     * instance is the one used.
     */
    protected static final Map<Class<?>, ConfigurableValidator> parameterPostProcessors = new HashMap<Class<?>, ConfigurableValidator>();

    public ConfigurableValidator(Class<A> implementationClass) {
        parameterPostProcessors.put(implementationClass, this);
    }

    public static ValidatorDescriptor postProcessParameters(ValidatorDescriptor validator) {
        ConfigurableValidator parameterPostProcessor = parameterPostProcessors.get(validator.getImplementationClass());
        if (parameterPostProcessor != null) {
            Message msg = validator.getMessage();
            BeanValidatorDescriptor clone = new BeanValidatorDescriptor((Class<? extends Annotation>) validator.getImplementationClass(), new FacesMessage(msg.getSummary(), msg.getDetail()));
            parameterPostProcessor.doPostProcessParameters(clone.getAdditionalParameters());
            return clone;
        } else {
            // if no post-processor is found, return original (not-modified) object
            return validator;
        }
    }

    protected abstract void doPostProcessParameters(Map<String, Object> params);
}
