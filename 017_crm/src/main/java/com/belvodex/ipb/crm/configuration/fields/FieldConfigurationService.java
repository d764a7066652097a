/*
 * Reads and saves field configurations, either without a name or by configuration name, and
 * returns all sets keyed by name. It also applies configured defaults to an object and finds the
 * configuration of one field of a class by field id.
 */
package com.belvodex.ipb.crm.configuration.fields;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface FieldConfigurationService {

    List<FieldConfiguration> getFieldConfigurations();

    List<FieldConfiguration> getFieldConfigurationsByConfigName(String configName);

    Map<String, List<FieldConfiguration>> getAllFieldConfigurations();

    @Deprecated
    void saveFieldConfigurations(List<FieldConfiguration> fieldConfigurations);

    void saveFieldConfigurations(List<FieldConfiguration> fieldConfigurations, String configName);

    void configureWithDefaults(Object object);

    FieldConfiguration getFieldConfiguration(Class<?> clazz, String fieldId);
}
