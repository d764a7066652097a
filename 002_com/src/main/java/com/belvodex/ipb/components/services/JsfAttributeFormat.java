package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;

import javax.faces.convert.Converter;
import javax.faces.validator.Validator;

/**
 * Service to retrieve JSF converter, validator and TemplateAttributeDecorator insuring client-server communication
 * for particular attribute.
 */

@CanInvoke
public interface JsfAttributeFormat {

    /**
     * JSF converter insuring client-server communication for particular attribute.
     * 
     * @param attrConf
     * @param component
     * @return converter instance or null if no converter needed
     */
    Converter createConverter(AttributeConfiguration attrConf, ComponentConfiguration component);

    /**
     * JSF validator to check input of particular attribute.
     * 
     * @param attrConf
     * @param component
     * @return validator instance or null if no validator needed
     */
    Validator createValidator(AttributeConfiguration attrConf, ComponentConfiguration component);

    /**
     * Decorator for advanced formatting of particular attribute.
     * 
     * @param attrConf
     * @param component
     * @return template attribute decorator
     */
    TemplateAttributeDecorator createTemplateAttributeDecorator(AttributeConfiguration attrConf, ComponentConfiguration component);

    /**
     * A fourth factory alongside the converter, validator and decorator. It is built from the same
     * attribute and component configuration pair.
     */
    AttributeFormatter createFormatter(AttributeConfiguration attr, ComponentConfiguration component);
}
