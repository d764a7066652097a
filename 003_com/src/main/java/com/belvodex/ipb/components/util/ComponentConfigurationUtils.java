/*
 * Static helpers for component configurations: checking reference names against a pattern, reading
 * a named property as text or as an integer, resolving references to configurations through the
 * entity configuration's map keyed by reference name, and recognising two fixed reference names.
 * The methods keep no state between calls.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.PropertyConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for Component Configuration
 * 
 */
@Internal
public class ComponentConfigurationUtils {

    private static final Logger LOG = LoggerFactory
            .getLogger(ComponentConfigurationUtils.class);

    public static final String PROPERTY_LOB = "lob";

    /**
     * Accepts a letter or underscore followed by any number of letters, digits or underscores.
     * "a", "_x1" and "Name_2" match, while "1a", "a-b" and the empty string do not.
     */
    private static final Pattern REFERENCE_NAME_PATTERN = Pattern
            .compile("^[a-zA-Z_](\\w+)?$"); //$NON-NLS-1$

    public static boolean isReferenceNameValid(String referenceName) {
        return REFERENCE_NAME_PATTERN.matcher(referenceName).matches();
    }

    /**
     * Returns the value of the property stored under the "lob" key, or null when the component has
     * no such property.
     */
    public static String lineOfBusiness(ComponentConfiguration component) {
        PropertyConfiguration property =
                component.getPropertyConfiguration().get(PROPERTY_LOB);
        return (property != null) ? property.getValue() : null;
    }

    /**
     * 
     * @param entityConfiguration
     * @param assignedComponents
     * @return collection of {@link com.belvodex.ipb.product.designtime.model.ComponentConfiguration}
     *         from entity configuration that reference by
     *         {@link com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference}
     */
    public static List<ComponentConfiguration> resolveComponentConfigList(
            EntityConfiguration entityConfiguration,
            List<ComponentConfigurationReference> assignedComponents) {
        // Keeps the order of the references. A null list gives an empty result, and references
        // with no matching configuration are skipped, so the result may be shorter than the input.
        List<ComponentConfiguration> result = new ArrayList<ComponentConfiguration>();
        if (assignedComponents != null) {
            for (ComponentConfigurationReference ref : assignedComponents) {
                ComponentConfiguration config =
                        resolveComponentConfiguration(
                                entityConfiguration,
                                ref.getComponentReferenceName());
                if (config != null) {
                    result.add(config);
                }
            }
        }
        return result;
    }

    /**
     * 
     * @param entityConfiguration
     * @param referenceName
     * @return {@link com.belvodex.ipb.product.designtime.model.ComponentConfiguration} from entity
     *         configuration that reference by name of reference in
     *         {@link com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference}
     */
    public static ComponentConfiguration resolveComponentConfiguration(
            EntityConfiguration entityConfiguration,
            String referenceName) {
        return entityConfiguration.getComponentConfigurations().get(referenceName);
    }

    /**
     * The constant is compared first, so a reference with a null name gives false rather than
     * failing.
     */
    public static boolean isSpacer(ComponentConfigurationReference reference) {
        return reference != null
                && "PF_Spacer".equals(reference.getComponentReferenceName()); //$NON-NLS-1$
    }

    /**
     * Same check as isSpacer, against a different fixed reference name.
     */
    public static boolean isStaticText(ComponentConfigurationReference reference) {
        return reference != null
                && "PF_Text".equals(reference.getComponentReferenceName()); //$NON-NLS-1$
    }

    /**
     * Parses the named property with Integer.valueOf, so "12" gives 12. Values such as "abc", "
     * 12" or null throw NumberFormatException, which is logged as a warning and turned into null.
     * A missing property also gives null.
     */
    public static Integer getPropertyAsInt(ComponentConfiguration component, String propertyName) {
        PropertyConfiguration property =
                component.getPropertyConfiguration().get(propertyName);
        Integer value = null;
        if (property != null) {
            try {
                value = Integer.valueOf(property.getValue());
            } catch (NumberFormatException e) {
                LOG.warn("Wrong consolidatedTableRows property value. Should be a number. Passed value: {}", //$NON-NLS-1$
                        property.getValue());

            }
        }
        return value;
    }
}
