/*
 * Product-level supplement, bound to the XML root element productProperties through JAXB, that
 * carries two lists of configuration entries: QCC configuration entities and data object
 * configurations.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataObjectConfiguration;
import com.belvodex.ipb.policy.domain.QCCConfigurationEntity;
import com.belvodex.ipb.product.dto.ProductSupplement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@Internal
@XmlRootElement(name = "productProperties")
public class PolicyProductDefinitionInfo implements ProductSupplement {

    /**
     * Both lists start empty rather than null, and getters return the live list, so adding to a
     * returned list changes this object directly; a setter replaces the list reference outright.
     */
    private List<QCCConfigurationEntity> QCCConfigurationEntities = new ArrayList<QCCConfigurationEntity>();
    private List<DataObjectConfiguration> dataObjectConfigurations = new ArrayList<DataObjectConfiguration>();

    public List<QCCConfigurationEntity> getQCCConfigurationEntities() {
        return QCCConfigurationEntities;
    }

    public void setQCCConfigurationEntities(List<QCCConfigurationEntity> QCCConfigurationEntities) {
        this.QCCConfigurationEntities = QCCConfigurationEntities;
    }

    public List<DataObjectConfiguration> getDataObjectConfigurations() {
        return dataObjectConfigurations;
    }

    public void setDataObjectConfigurations(List<DataObjectConfiguration> dataObjectConfigurations) {
        this.dataObjectConfigurations = dataObjectConfigurations;
    }
}
