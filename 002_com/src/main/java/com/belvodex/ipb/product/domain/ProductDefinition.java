/*
 * Holds one product's definition: its code, name, numeric version, status, country, supported
 * currencies, line-of-business codes and dates, plus the list of entity configurations that make
 * up the product. The product code and version are pushed down into every configuration already in
 * the list when their setters run, so the list must be filled first for those values to reach it.
 * Lookups over the configurations find the entry point, a configuration by root entity type
 * (optionally with subtype), or a map keyed by type; the entry point's transitions serve as the
 * product's state transitions. Before persisting, a missing country code is filled from the
 * country provider bean.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.base.datatypes.Identifiable;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.base.parties.services.CountryProvider;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.components.domain.ActionStateTransition;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@XmlRootElement
@CanInvoke
public class ProductDefinition extends BaseEntity implements Identifiable, Displayable {

    private static final long serialVersionUID = 1L;

    protected static final String FK_NAME = "PRODDEF_ID";

    protected static final String SEQ_IDX = "seqIdx";

    private String productCd;
    private String productName;
    private double productVersion;
    private RootEntityType rootEntityType;
    /**
     * New definitions start deactivated until setProductStatus is called.
     */
    private ProductStatus productStatus = ProductStatus.deactivated;
    private String description;
    private String countryCd;
    private Set<String> supportedCurrencies;
    private String broadLOBCd;
    private String LOBCd;
    private String SubLOBCd;
    private Date productActivationDate;
    private Date availableForTxDate;
    /**
     * Starts as FALSE rather than null, so an unset flag reads FALSE unless null is set
     * explicitly.
     */
    private Boolean pfCreatedInd = Boolean.FALSE;

    /**
     * Created lazily by getProductConfigurations (as a LinkedList) or
     * getConcreteProductConfiguration (as an ArrayList), so it may be either list type;
     * setProductConfigurations stores the caller's list itself, without copying.
     */
    private List<EntityConfiguration> productConfigurations;
    /** The product's forms, read by FormDefinitionJpaDao's query (p.forms); mapped in orm.xml. */
    private List<FormDefinition> forms;

    private Date lastModification;
    private Term availabilityTerm;

    // Falls back to the default country when none is set
    public void populateDefaultValuesBeforePersisting() {
        // StringUtils.isEmpty is true for null and "", so a blank value such as " " is kept; the
        // provider bean is looked up by name on every call.
        if (StringUtils.isEmpty(countryCd)) {
            countryCd = ((CountryProvider) BeanFactoryAccess.getBean("countryProvider")).getDefaultCountry();
        }
    }

    /**
     * Excluded from JAXB binding, so the modification date is neither written to nor read from
     * XML.
     */
    @XmlTransient
    @MergeTransient
    public Date getLastModification() {
        return this.lastModification;
    }

    public void setLastModification(Date lastUpdate) {
        this.lastModification = lastUpdate;
    }

    @Override
    public String getDisplayValue() {
        // StringBuilder writes a null field as "null", so code "HOME" with no LOBCd gives "HOME,
        // null".
        StringBuilder result = new StringBuilder();
        result.append(productCd).append(", ").append(LOBCd);
        return result.toString();
    }


    public Date getProductActivationDate() {
        return productActivationDate;
    }

    public void setProductActivationDate(Date productActivationDate) {
        this.productActivationDate = productActivationDate;
    }

    @Lookup("BroadLineBusiness")
    public String getBroadLOBCd() {
        return broadLOBCd;
    }

    public void setBroadLOBCd(String broadLOBCd) {
        this.broadLOBCd = broadLOBCd;
    }

    @Lookup("LineOfBusiness")
    public String getLOBCd() {
        return LOBCd;
    }

    public void setLOBCd(String cd) {
        this.LOBCd = cd;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        // The field is assigned first because assignRootEntityType reads getProductCd;
        // configurations added afterwards don't receive the code until this setter runs again.
        this.productCd = productCd;
        for (EntityConfiguration configuration : getProductConfigurations()) {
            assignRootEntityType(configuration);
        }
    }

    @Lookup("LineOfBusinessSubCode")
    public String getSubLOBCd() {
        return SubLOBCd;
    }

    public void setSubLOBCd(String subLOBCd) {
        this.SubLOBCd = subLOBCd;
    }

    /**
     * Status is excluded from JAXB binding and keeps its default on unmarshalling.
     */
    @XmlTransient
    public ProductStatus getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ProductStatus productStatus) {
        this.productStatus = productStatus;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public Set<String> getSupportedCurrencies() {
        // Lazily creates and stores an empty HashSet, so callers can add currencies to the
        // returned set and they stay on the product.
        if (supportedCurrencies == null) {
            this.supportedCurrencies = new HashSet<String>();
        }
        return supportedCurrencies;
    }

    public void setSupportedCurrencies(Set<String> supportedCurrencies) {
        this.supportedCurrencies = supportedCurrencies;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProductVersion(double productVersion) {
        // Each non-null configuration's entity version is overwritten, e.g. 2.0 makes every
        // configuration's version 2.0; configurations added later are not updated.
        this.productVersion = productVersion;
        if (getProductConfigurations() != null && !getProductConfigurations().isEmpty()) {
            for (EntityConfiguration configuration : getProductConfigurations()) {
                if (configuration != null) {
                    configuration.setEntityVersion(productVersion);
                }
            }
        }
    }

    public double getProductVersion() {
        return productVersion;
    }

    public Date getAvailableForTxDate() {
        return availableForTxDate;
    }

    public void setAvailableForTxDate(Date availableForTxDate) {
        this.availableForTxDate = availableForTxDate;
    }

    public void setPfCreatedInd(Boolean pfCreatedInd) {
        this.pfCreatedInd = pfCreatedInd;
    }

    public Boolean getPfCreatedInd() {
        return this.pfCreatedInd;
    }

    public void setRootEntityType(RootEntityType rootEntityType) {
        this.rootEntityType = rootEntityType;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public EntityConfiguration findEntryPointConfiguration() {
        // Returns the first configuration in list order whose entry-point flag is set; with none
        // set, or a null or empty list, the result is null and the field is left uninitialised.
        if (CollectionUtils.isEmpty(productConfigurations)) {
            return null;
        }
        for (EntityConfiguration entityConfig: productConfigurations) {
            if (entityConfig.getEntryPointInd()) {
                return entityConfig;
            }
        }
        return null;
    }

    public EntityConfiguration getConcreteProductConfiguration(RootEntityType rootEntityType) {
        if (productConfigurations == null) {
            productConfigurations = new ArrayList<>();
        }
        // An empty list yields a fresh EntityConfiguration that is not added to the list, so
        // changes to it are not kept on the product.
        if (productConfigurations.isEmpty()) {
            return new EntityConfiguration();
        }

        // The first match by root entity type wins; with no match the first element is returned
        // instead of null, e.g. configurations of types X and Y asked for Z give the X one.
        for (EntityConfiguration entityConfig : productConfigurations) {
            if (entityConfig.getRootEntityType().equals(rootEntityType)) {
                return entityConfig;
            }
        }

        return productConfigurations.get(0);
    }

    public EntityConfiguration getConcreteProductConfiguration(RootEntityType rootEntityType, String entitySubtype) {
        if (productConfigurations == null) {
            productConfigurations = new ArrayList<>();
        }
        // Unlike the one-argument overload, both type and subtype must match and there is no
        // fallback: no match, including an empty list, returns null.
        for (EntityConfiguration entityConfig : productConfigurations) {
            if (entityConfig.getRootEntityType().equals(rootEntityType) && entityConfig.getEntitySubtype().equals(entitySubtype)) {
                return entityConfig;
            }
        }
        return null;
    }

    @Override
    public String getIdentifier() {
        return getProductCd();
    }

    /**
     * Reads the transitions of the entry-point configuration; findEntryPointConfiguration() returns
     * null when there is none, and an empty list is returned then.
     */
    public List<ActionStateTransition> getStateTransitions() {
        EntityConfiguration entryPoint = findEntryPointConfiguration();
        if (entryPoint == null) {
            return new ArrayList<>();
        }
        return entryPoint.getStateTransitions();
    }

    public Term getAvailabilityTerm() {
        return availabilityTerm;
    }

    public void setAvailabilityTerm(Term availabilityTerm) {
        this.availabilityTerm = availabilityTerm;
    }

    public List<EntityConfiguration> getProductConfigurations() {
        // Creates and stores the list on first access, so the result is never null and additions
        // to it change the product.
        if (productConfigurations == null) {
            productConfigurations = new LinkedList<>();
        }
        return productConfigurations;
    }

    public void setProductConfigurations(List<EntityConfiguration> productConfigurations) {
        this.productConfigurations = productConfigurations;
    }

    @XmlTransient
    public Map<RootEntityType, EntityConfiguration> getProductConfigurationsMap() {
        List<EntityConfiguration> list = getProductConfigurations();
        Map<RootEntityType, EntityConfiguration> result = new HashMap<>();
        for (EntityConfiguration config : list) {
            result.put(config.getRootEntityType(), config);
        }
        return result;
    }

    public void assignRootEntityType(EntityConfiguration configuration) {
        // Copies the product code into the configuration's entity code and leaves its root entity
        // type untouched; a null configuration is ignored.
        if (configuration == null) {
            return;
        }
        configuration.setEntityCd(getProductCd());
    }
}
