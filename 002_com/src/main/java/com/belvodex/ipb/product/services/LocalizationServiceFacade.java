/*
 * Declares the text lookups that turn product configuration elements into display strings:
 * components, attributes, help text, buttons, tabs, actions, instance tables and their columns,
 * static text, optional questions and boolean values. Every method except the two
 * getLocalizedResource overloads takes an EntityConfigurationInfo as context alongside the element
 * it names. Those two overloads take the resource name, locale, value, version and root entity
 * type directly.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ActionDescriptor;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.Tab;
import com.belvodex.ipb.components.dto.MultiColumnInfoDTO;

import java.util.Locale;

@CanInvoke
public interface LocalizationServiceFacade {

    String getLocalizedResource(String resourceName, Locale resourceLocale, String resourceValue,
                                Double productVersion, RootEntityType rootEntityType);

    /**
     * Extends the five-argument form with a trailing entityName argument.
     */
    String getLocalizedResource(String resourceName, Locale resourceLocale, String resourceValue, Double productVersion, RootEntityType rootEntityType, String entityName);

    String getComponentLabel(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo);

    String getAttributeLabel(ComponentConfiguration configuration, String attributeName, EntityConfigurationInfo entityConfigurationInfo);

    String getAttributeHelpText(ComponentConfiguration configuration, String attributeName, EntityConfigurationInfo entityConfigurationInfo);

    String getButtonLabel(ComponentConfiguration configuration, String buttonName, EntityConfigurationInfo entityConfigurationInfo);

    /**
     * The only label method that takes no configuration element, just a system name and the entity
     * context.
     */
    String getSystemLabel(final String systemName, EntityConfigurationInfo entityConfigurationInfo);

    String getInstanceTableLabel(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo);

    String getInstanceTableColumnLabel(MultiColumnInfoDTO columnInfo, EntityConfigurationInfo entityConfigurationInfo);

    String getActionLabel(ActionDescriptor action, EntityConfigurationInfo entityConfigurationInfo);

    String getTabLabel(Tab tab, String name, EntityConfigurationInfo entityConfigurationInfo);

    String getCustomComponentLabel(ComponentConfiguration configuration, String componentName, EntityConfigurationInfo entityConfigurationInfo);

    /**
     * Receives the static text label and a separate i18nKey alongside the component configuration.
     */
    String getStaticTextLabel(ComponentConfiguration configuration, String staticTextLabel, String i18nKey, EntityConfigurationInfo entityConfigurationInfo);

    String getOptionalQuestionLabel(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo);

    String getOptionalQuestionTooltipLabel(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo);

    /**
     * Takes a boxed Boolean, so null is a possible argument distinct from true and false.
     */
    String getBooleanAsString(Boolean boolValue, EntityConfigurationInfo entityConfigurationInfo);

    String getOptionalQuestionRequiredMessage(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo);

}
