/*
 * Gets a JSF converter, validator or formatter for an attribute by looking up a JsfAttributeFormat
 * bean, using an id from the attribute's metadata, and asking that bean to create one. Each public
 * method returns null when the configuration is null, the id is empty, or no bean has that id.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.services.AttributeFormatter;
import com.belvodex.ipb.components.services.JsfAttributeFormat;

import java.util.HashMap;
import java.util.Map;

import javax.faces.convert.Converter;
import javax.faces.validator.Validator;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Internal
public class PluginConverterService {

    /**
     * Spring fills this with every JsfAttributeFormat bean, keyed by bean name. If there are none,
     * the field keeps its empty map, so lookups return null rather than fail.
     */
    @Autowired(required = false)
    Map<String, JsfAttributeFormat> jsfFormatBeanMap = new HashMap<>();

    /**
     * componentConfiguration is only passed on to the format bean.
     */
    public Converter getPluginConverter(AttributeConfiguration attributeConfiguration, ComponentConfiguration componentConfiguration) {
        JsfAttributeFormat jsfFormatBean = getJsfFormatBeanById(attributeConfiguration);
        return jsfFormatBean != null ? jsfFormatBean.createConverter(attributeConfiguration, componentConfiguration) : null;
    }

    public Validator getPluginValidator(AttributeConfiguration attributeConfiguration, ComponentConfiguration componentConfiguration) {
        JsfAttributeFormat jsfFormatBean = getJsfFormatBeanById(attributeConfiguration);
        return jsfFormatBean != null ? jsfFormatBean.createValidator(attributeConfiguration, componentConfiguration) : null;
    }

    public AttributeFormatter getPluginFormatter(AttributeConfiguration attributeConfiguration, ComponentConfiguration componentConfiguration) {
        JsfAttributeFormat jsfFormatBean = getJsfFormatBeanById(attributeConfiguration);
        return jsfFormatBean != null ? jsfFormatBean.createFormatter(attributeConfiguration, componentConfiguration) : null;
    }

    /**
     * getAttributeMetadata must be non-null whenever the configuration is. Null and empty ids both
     * skip the map lookup.
     */
    private JsfAttributeFormat getJsfFormatBeanById(AttributeConfiguration attributeConfiguration) {
        if (attributeConfiguration == null) {
            return null;
        } else {
            String formatBeanId = attributeConfiguration.getAttributeMetadata().getFormatBeanId();
            JsfAttributeFormat jsfAttributeFormatBean = null;
            if (!StringUtils.isEmpty(formatBeanId)) {
                jsfAttributeFormatBean = jsfFormatBeanMap.get(formatBeanId);
            }
            return jsfAttributeFormatBean;
        }
    }
}
