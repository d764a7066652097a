/*
 * Container component whose inner components are listed by reference name in its "innerComponents"
 * property; the entity configuration passed in is not consulted.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.PropertyConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

@CanExtend
@CanInvoke
public class SmartContainerComponent extends SmartComponent implements ContainerComponent {

    /**
     * Keys looked up in the component's property configuration; only innerComponents is read in
     * this class.
     */
    public static final String INNER_COMPONENTS_PROPERTY_KEY = "innerComponents";
    public static final String LAYOUT_COLUMN_SIZE_PROPERTY_KEY = "layoutColumnSize";
    public static final String SEPARATOR = ",";

    /**
     * Default constructor.
     */
    public SmartContainerComponent() {
        super();
    }

    public SmartContainerComponent(Class<?> classToInstantiate) {
        super(classToInstantiate);
    }

    /**
     * Splits the comma separated inner components property into trimmed reference names.
     */
    @Override
    public List<String> resolveInnerComponentRefNames(ComponentConfiguration componentConfiguration, EntityConfiguration entityConfiguration) {
        // Each comma separated piece is trimmed and added in order, so "a, b ,c" gives [a, b, c],
        // and a missing or empty property gives an empty list. "a,,b" adds an empty name in the
        // middle, while "a,b," adds nothing extra because split drops trailing empty strings.
        ArrayList<String> result = new ArrayList<String>();
        Map<String, PropertyConfiguration> properties = componentConfiguration.getPropertyConfiguration();
        PropertyConfiguration innerComponentsProperty = properties.get(INNER_COMPONENTS_PROPERTY_KEY);
        if (innerComponentsProperty != null && !StringUtils.isEmpty(innerComponentsProperty.getValue())) {
            String referencesString = innerComponentsProperty.getValue();
            String[] referencesSplit = referencesString.split(SEPARATOR);
            for (int i = 0; i < referencesSplit.length; i++) {
                result.add(referencesSplit[i].trim());
            }
            return result;
        }
        return result;
    }

}
