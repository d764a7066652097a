/*
 * Resolves the labels of a product's screens in the current user's locale. Each label method asks
 * the key builder for a resource key and passes it, with the entity's code, version, root entity
 * type and subtype, to the private label helper. The helper calls getLocalizedResource, which
 * finds the resource container in the repository and reads the value stored under that key. When
 * the lookup gives null or an empty string, the helper returns the text configured in the product
 * instead. The repository, key builder and i18n are set through setters, and all three must be set
 * before any label is asked for.
 */
package com.belvodex.ipb.product.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.components.dao.blob.LocalizedResourceContainer;
import com.belvodex.ipb.components.dao.blob.LocalizedResourceRepository;
import com.belvodex.ipb.components.domain.ActionDescriptor;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.Tab;
import com.belvodex.ipb.components.dto.MultiColumnInfoDTO;
import com.belvodex.ipb.components.services.LocalizedResourceKeyBuilder;
import com.belvodex.ipb.product.services.LocalizationServiceFacade;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Labels of a product in the user's locale, read from the product's localized resources (kept per
 * product, version, root entity type and subtype under the keys of the key builder). A label
 * without a localized resource falls back to the text configured in the product.
 */
@Internal
public class LocalizationServiceFacadeImpl implements LocalizationServiceFacade {

    /**
     * Gives the container of localized resources for a product, version, root entity type and
     * entity name; a null container means no resources, and getLocalizedResource then returns
     * null.
     */
    private LocalizedResourceRepository localizedResourceRepository;
    private LocalizedResourceKeyBuilder localizedResourceKeyBuilder;
    private I18n i18n;

    /**
     * The value of the resource stored for the name and locale; null when there is none.
     */
    @Override
    public String getLocalizedResource(String resourceName, Locale resourceLocale, String resourceValue, Double productVersion,
            RootEntityType rootEntityType, String entityName) {
        // The container is found by the resource value, which the label helper fills with the
        // entity code, together with the product version, root type and entity name.
        LocalizedResourceContainer container = localizedResourceRepository.find(resourceValue, productVersion, rootEntityType, entityName);
        if (container == null) {
            return null;
        }
        // The locale enters the key as Locale.toString(), for example "en_US" for US English,
        // alongside the resource name, root type and entity name.
        ProductLocalizedResource resource = container.getResources().get(
                localizedResourceKeyBuilder.createLocalizedResourceKey(resourceName, resourceLocale.toString(), rootEntityType, entityName));
        // A container without this key gives null, as a missing container does.
        return resource == null ? null : resource.getValue();
    }

    /**
     * The root entity type's toString() serves as the entity name, or null when no type is given.
     */
    @Override
    public String getLocalizedResource(String resourceName, Locale resourceLocale, String resourceValue, Double productVersion,
            RootEntityType rootEntityType) {
        return getLocalizedResource(resourceName, resourceLocale, resourceValue, productVersion, rootEntityType,
                rootEntityType == null ? null : rootEntityType.toString());
    }

    /**
     * The locale is read from i18n on every call, so each lookup follows the current user's
     * locale.
     */
    private String label(String key, EntityConfigurationInfo info, String configured) {
        String localized = getLocalizedResource(key, i18n.getLocale(), info.getEntityCode(), info.getEntityVersion(),
                info.getRootEntityType(), info.getEntitySubtype());
        // isEmpty treats null and "" alike: a stored value "" with configured text "Name" gives
        // "Name".
        return StringUtils.isEmpty(localized) ? configured : localized;
    }

    @Override
    public String getComponentLabel(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getCompLabelKey(configuration.getReferenceName()), entityConfigurationInfo,
                configuration.getComponentLabel());
    }

    /**
     * The fallback argument is evaluated before the lookup, so the attribute must be configured on
     * the component even when a localized label exists.
     */
    @Override
    public String getAttributeLabel(ComponentConfiguration configuration, String attributeName, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getCompAttrLabelKey(configuration.getReferenceName(), attributeName), entityConfigurationInfo,
                configuration.getAttributeConfiguration().get(attributeName).getAttributeMetadata().getLabel());
    }

    @Override
    public String getAttributeHelpText(ComponentConfiguration configuration, String attributeName, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getCompAttrHelpTxtKey(configuration.getReferenceName(), attributeName), entityConfigurationInfo,
                configuration.getAttributeConfiguration().get(attributeName).getAttributeMetadata().getHelpText());
    }

    /**
     * A button has no configured label, so its own name is the fallback.
     */
    @Override
    public String getButtonLabel(ComponentConfiguration configuration, String buttonName, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getButtonLabelKey(configuration.getReferenceName(), buttonName), entityConfigurationInfo,
                buttonName);
    }

    /**
     * The system name serves as both the key's source and the fallback.
     */
    @Override
    public String getSystemLabel(String systemName, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getSystemLabelKey(systemName), entityConfigurationInfo, systemName);
    }

    @Override
    public String getInstanceTableLabel(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getCompInstancesListLabelKey(configuration.getReferenceName()), entityConfigurationInfo,
                configuration.getInstancesListLabel());
    }

    /**
     * The key uses the column's own component reference name, not a component configuration.
     */
    @Override
    public String getInstanceTableColumnLabel(MultiColumnInfoDTO columnInfo, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getCompInstancesListColumnLabelKey(columnInfo.getComponentReferenceName(), columnInfo.getName()),
                entityConfigurationInfo, columnInfo.getLabel());
    }

    @Override
    public String getActionLabel(ActionDescriptor action, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getActionDisplayValueKey(action.getActionCd()), entityConfigurationInfo,
                action.getActionDisplayValue());
    }

    /**
     * The key combines the given name with the tab's name; the tab's configured label is the
     * fallback.
     */
    @Override
    public String getTabLabel(Tab tab, String name, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getTabLabelKey(name, tab.getTabName()), entityConfigurationInfo, tab.getTabLabel());
    }

    /**
     * The key and the fallback both come from componentName, not from the configuration's
     * reference name.
     */
    @Override
    public String getCustomComponentLabel(ComponentConfiguration configuration, String componentName, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getCompLabelKey(componentName), entityConfigurationInfo, componentName);
    }

    /**
     * The key is built from the component, the i18n key and the static text itself; the static
     * text is the fallback.
     */
    @Override
    public String getStaticTextLabel(ComponentConfiguration configuration, String staticTextLabel, String i18nKey,
            EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getStaticTextKey(configuration.getReferenceName(), i18nKey, staticTextLabel),
                entityConfigurationInfo, staticTextLabel);
    }

    @Override
    public String getOptionalQuestionLabel(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getCompOptQuestKey(configuration.getReferenceName()), entityConfigurationInfo,
                configuration.getOptionalQuestion());
    }

    @Override
    public String getOptionalQuestionTooltipLabel(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo) {
        return label(localizedResourceKeyBuilder.getCompOptQuestTooltipKey(configuration.getReferenceName()), entityConfigurationInfo,
                configuration.getOptionalQuestionTooltip());
    }

    /**
     * Boolean.TRUE.equals gives false for null, so a null value uses the false key and falls back
     * to "false".
     */
    @Override
    public String getBooleanAsString(Boolean boolValue, EntityConfigurationInfo entityConfigurationInfo) {
        return label(Boolean.TRUE.equals(boolValue) ? localizedResourceKeyBuilder.getBoolTrueKey() : localizedResourceKeyBuilder.getBoolFalseKey(),
                entityConfigurationInfo, String.valueOf(Boolean.TRUE.equals(boolValue)));
    }

    @Override
    public String getOptionalQuestionRequiredMessage(ComponentConfiguration configuration, EntityConfigurationInfo entityConfigurationInfo) {
        // The fallback is null, so without a localized message the result is null.
        return label(localizedResourceKeyBuilder.getCompOptQuestRequiredKey(configuration.getReferenceName()), entityConfigurationInfo, null);
    }

    public void setLocalizedResourceRepository(LocalizedResourceRepository localizedResourceRepository) {
        this.localizedResourceRepository = localizedResourceRepository;
    }

    public void setLocalizedResourceKeyBuilder(LocalizedResourceKeyBuilder localizedResourceKeyBuilder) {
        this.localizedResourceKeyBuilder = localizedResourceKeyBuilder;
    }

    public void setI18n(I18n i18n) {
        this.i18n = i18n;
    }
}
