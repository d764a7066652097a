package com.belvodex.docgen.api.storage.ondemand;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.oxm.annotations.XmlVirtualAccessMethods;

/**
 * From technical standpoint this class enables virtual properties on generated entity, all values from Map towards XML
 * representation by templates.
 * All of what is not base Map property, is transient for jaxb
 */
@Internal
@XmlVirtualAccessMethods(getMethod = "getOnDemandField", setMethod = "setOnDemandField")
public class BaseDocgenOnDemandFields implements DocgenOnDemandFields {
    /**
     * TreeMap keeps field names sorted, and a null name throws on put.
     */
    @XmlTransient
    private final Map<String, Object> fields = Maps.newTreeMap();

    @Override
    public Object getOnDemandField(String name) {
        return fields.get(name);
    }

    @Override
    public void setOnDemandField(String name, Object value) {
        fields.put(name, value);
    }

    /**
     * Entries come out in sorted name order, which the LinkedHashMap keeps, e.g. "amount", "id".
     */
    @Override
    public Map<String, String> fieldMetadata() {
        Map<String, String> metadata = Maps.newLinkedHashMap();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            metadata.put(field.getKey(), asJaxbType(field.getValue()));
        }
        return metadata;
    }

    /**
     * A null value gives a null type. Otherwise it gives the canonical class name, such as
     * "java.lang.String", which is null for anonymous or local classes.
     */
    private String asJaxbType(Object value) {
        if (value == null) return null;
        return value.getClass().getCanonicalName();
    }
}
