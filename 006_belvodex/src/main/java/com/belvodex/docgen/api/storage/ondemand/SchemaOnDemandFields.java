/*
 * Implements DocgenOnDemandFields for schema generation only. It records field names mapped to
 * class names via withMetadata and reports them from fieldMetadata. Value reads always return null
 * and value writes are discarded. The metadata sits in a TreeMap, so fields come back sorted by
 * name.
 */
package com.belvodex.docgen.api.storage.ondemand;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.oxm.annotations.XmlVirtualAccessMethods;

/**
 * Read only set of on demand fields
 * Used only for generating schema
 */
@Internal
@XmlVirtualAccessMethods(getMethod = "getOnDemandField", setMethod = "setOnDemandField")
public class SchemaOnDemandFields implements DocgenOnDemandFields {

    @XmlTransient
    private String templateId;

    @XmlTransient
    private Map<String, String> fieldMetadata = Maps.newTreeMap();

    @Override
    public Object getOnDemandField(String name) {
        return null;
    }

    /**
     * Intentionally empty, so values written through the on-demand setter never reach
     * fieldMetadata; only withMetadata adds entries.
     */
    @Override
    public void setOnDemandField(String name, Object value) {

    }

    @Override
    public Map<String, String> fieldMetadata() {
        return fieldMetadata;
    }

    /**
     * A repeated field name replaces the earlier class name, since the map keeps one entry per
     * key.
     */
    public void withMetadata(String fieldName, String className) {
        fieldMetadata.put(fieldName, className);
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
