/*
 * A multi-column whose headers are sort links. It uses the sorting builder, and for each bundle
 * entry it makes a RichFaces command link labelled with the entry's value. The link carries the
 * entry's key as its "sortField" attribute.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;
import java.util.Map.Entry;

import javax.faces.context.FacesContext;

import org.richfaces.component.UICommandLink;

@CanInvoke
public class SortedMultiColumn extends MultiColumn {

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.SortedMultiColumn";

    private PropertyGeneratorBuilder builder = new SortedMultiColumnDefaultBuilder();

    @Override
    public PropertyGeneratorBuilder getBuilder() {
        return builder;
    }

    @Override
    protected void generateHeaders(FacesContext context) {
        Map<String, String> properties = resolveBundle(context);

        // Headers are keyed by the bundle key, so a key that is already present has its header
        // replaced.
        for (Entry<String, String> entry : properties.entrySet()) {
            String key = entry.getKey();
            UICommandLink link = (UICommandLink) context.getApplication().createComponent("org.richfaces.CommandLink");
            link.setValue(entry.getValue());
            link.getAttributes().put("sortField", key);
            getHeaders().put(key, link);
        }
    }
}
