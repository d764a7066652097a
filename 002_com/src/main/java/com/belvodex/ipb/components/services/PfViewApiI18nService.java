/*
 * Extends the localization facade with label and help-text lookups for components, actions,
 * booleans, optional questions, instance tables, system labels, buttons and attributes. Several
 * lookups come in forms that identify the product in one of three ways: by name, Double version,
 * root entity type and named version; by an EntityConfigurationInfo; or by a
 * LocalizedResourceContext.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ActionDescriptor;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.LocalizedResourceContext;
import com.belvodex.ipb.components.dto.MultiColumnInfoDTO;
import com.belvodex.ipb.product.services.LocalizationServiceFacade;

@Internal
public interface PfViewApiI18nService extends LocalizationServiceFacade {

    public String getComponentLabel(ComponentConfiguration configuration, String productName,
            Double productVersion, RootEntityType rootEntityType, String namedVersion);

    public String getActionLabel(ActionDescriptor descriptor, String productName, Double productVersion,
            RootEntityType rootEntityType, String namedVersion);

    public String getBooleanAsString(Boolean value, String productName, Double productVersion,
            RootEntityType rootEntityType, String namedVersion);

    /**
     * The final modifier on an interface parameter does not bind implementations. The value is a
     * boxed Boolean, so its type admits null as an input.
     */
    public String getBooleanAsString(final Boolean value, LocalizedResourceContext lContext);

    public String getOptionalQuestionLabel(ComponentConfiguration configuration, String productName,
            Double productVersion, RootEntityType rootEntityType, String namedVersion);

    public String getInstanceTableLabel(ComponentConfiguration configuration, String productName,
            Double productVersion, RootEntityType rootEntityType, String namedVersion);

    public String getInstanceTableColumnLabel(MultiColumnInfoDTO dto, String productName,
            Double productVersion, RootEntityType rootEntityType, String namedVersion);

    /**
     * Unlike getComponentLabel, the product name comes before the label name here. Both are
     * Strings, so swapping them still compiles.
     */
    public String getSystemLabel(String productName, String name, Double productVersion,
            RootEntityType rootEntityType, String namedVersion);

    public String getButtonLabel(ComponentConfiguration configuration, String productName, String actionId,
            Double productVersion, RootEntityType rootEntityType, String namedVersion);

    public String getComponentAttributeLabel(String componentName, String attributeName, EntityConfigurationInfo configInfo);

    public String getComponentAttributeLabel(String productName, String componentName, String attributeName,
            Double productVersion, RootEntityType rootEntityType, String namedVersion);

    public String getComponentAttributeLabel(String attributeName, LocalizedResourceContext lContext);

    public String getCompAttributeHelpText(String componentName, String attributeName, String suffix,
            EntityConfigurationInfo configInfo);

    /**
     * Four String parameters run in a row (product, component, attribute and suffix), so the types
     * cannot catch an order mistake. productVersion is a boxed Double, unlike the primitive double
     * version the resolvers take.
     */
    public String getCompAttributeHelpText(String productName, String componentName, String attributeName,
            String suffix, Double productVersion, RootEntityType rootEntityType, String namedVersion);

    public String getCompAttributeHelpText(String attributeName, String suffix, LocalizedResourceContext lContext);
}
