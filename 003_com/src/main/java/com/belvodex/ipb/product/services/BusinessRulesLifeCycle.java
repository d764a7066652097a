package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.GroupingMarker;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.dto.ResultStatusRuleSetWrapper;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

@Internal
public interface BusinessRulesLifeCycle {
    public static final Integer PRODUCT_EXPIRATION_DATE_MODIFYIER = 120;

    /**
     * Fixed failure messages for export and import. The last one covers a ZIP that holds no XML
     * file.
     */
    public static final String EXPORT_ERROR_MESSAGE = "Export Error";
    public static final String IMPORT_ERROR_MESSAGE = "Import Error";
    public static final String IMPORT_ERROR_MESSAGE_NO_XML_FOUND = "Import Error: no XML file found inside ZIP";

    /**
     * Activation takes the product and the root configuration along with the new RuleSet.
     * validateRuleSet is the documented check to run before activation.
     */
    ResultStatus activateRuleSet(ProductDescriptor product, RuleSet newVersion, EntityConfiguration rootConfiguration);

    /**
     * Method is to set active indicator for rule set to false.
     *
     * @param ruleSetId
     * @param rootConfiguration
     * @return - boolean flag whether rule set was successfully deactivated.
     */
    boolean deactivateRuleSet(Integer ruleSetId, EntityConfiguration rootConfiguration);

    /**
     * Method is to create new rule set based on the ProductKey.
     * <p/>
     * Method looks for validation errors and creates XML file for business rules.
     *
     * @param rootConfiguration
     * @param product
     * @return It returns a new version of the VALIDATED business rule set else returns null.
     */
    RuleSet createNewRuleSetVersion(Date newEffectiveDate, EntityConfiguration rootConfiguration,
                                    ProductDescriptor product);

    /**
     * Reports success as a boolean, like deactivateRuleSet, rather than as a ResultStatus.
     */
    boolean deleteInactiveRuleSet(EntityConfiguration rootConfiguration);

    /**
     * Business rules validation before rules activation.
     *
     * @param product
     * @param ruleSet
     * @param rootConfiguration
     * @return resulting
     */
    ResultStatus validateRuleSet(ProductDescriptor product, RuleSet ruleSet, EntityConfiguration rootConfiguration);

    /**
     * Two overloads. One validates against a given product and root configuration. The other
     * validates the data alone, with an explicit global-import flag.
     */
    ResultStatusRuleSetWrapper validateBeforeImport(ProductDescriptor product, EntityConfiguration rootConfiguration, InputStream data);

    ResultStatusRuleSetWrapper validateBeforeImport(InputStream data, Boolean globalImportInd);

    /**
     * The flag is held by the service instance through this getter and setter, so it is shared by
     * callers of that instance. Being Boolean, it may be null.
     */
    Boolean getGlobalImportInd();

    void setGlobalImportInd(Boolean globalImportInd);

    void deleteGlobalRules(EntityConfiguration rootConfiguration);

    void deleteBusinessRule(BusinessRule rule, EntityConfiguration rootConfiguration);

    void deleteRulesTree(BusinessRule rule, EntityConfiguration rootConfiguration);

    void deleteBusinessRuleExtensions(RuleSet ruleSet, BusinessRule rule);

    void saveRuleToGroup(RuleSet ruleSet, BusinessRule rule, EntityConfiguration rootConfiguration, ProductDescriptor product, List<String> oldGroups);

    void activateBusinessRule(RuleSet ruleSet, String entityName, BusinessRuleExtension extension);

    void deactivateBusinessRule(EntityConfiguration rootConfiguration, String entityName, BusinessRule rule);

    void removeRuleFromGroup(RuleSet ruleSet, BusinessRule rule, String group);

    /**
     * Lets callers check a proposed date before passing a Date of the same kind to
     * createNewRuleSetVersion.
     */
    ResultStatus validateNewEffectiveDate(ProductDescriptor product, EntityConfiguration rootConfiguration, Date newEfDate);

    BusinessRule createRule(String ruleName, String componentName, ProductDescriptor product);

    /**
     * Two marker queries: one narrowed to a given rule, and one for the whole root configuration.
     */
    List<GroupingMarker> getAvailableMarkersForBusinessRule(EntityConfiguration rootConfiguration, BusinessRule rule);

    List<GroupingMarker> getAvailableMarkers(EntityConfiguration rootConfiguration);
}
