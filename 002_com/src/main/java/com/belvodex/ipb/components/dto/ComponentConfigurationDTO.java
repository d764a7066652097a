/*
 * Carries one component configuration as a mutable bean that can be filled from a
 * ComponentConfiguration and turned back into a new one. Values come in through the copying
 * constructor or updateData, which both run setValuesFromComponentConfiguration, and go out
 * through constructComponentConfiguration, which builds a fresh domain object from the DTO's
 * getters and a few of its fields. Maps and nested objects are stored as the domain getters return
 * them and handed on to the domain setters, with no copy made here, so the DTO and the objects it
 * is built from or builds can hold the same instances. Name and version are exposed through
 * ComponentConfigurationInfo.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ActivityStageInfo;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentAppliedRule;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ConnectionPointType;
import com.belvodex.ipb.components.domain.ExtensionConfiguration;
import com.belvodex.ipb.components.domain.LabelConfiguration;
import com.belvodex.ipb.components.domain.LayoutConfiguration;
import com.belvodex.ipb.components.domain.OptionalQuestionAnswer;
import com.belvodex.ipb.components.domain.PropertyConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DTO for {@link ComponentConfiguration}.
 */

@CanInvoke
public class ComponentConfigurationDTO implements ComponentConfigurationInfo {
    /**
     * Held only on the DTO, like connectionType and isRoot: neither
     * setValuesFromComponentConfiguration nor constructComponentConfiguration reads or writes it,
     * so updateData leaves it as it was.
     */
    private Boolean select;

    private String componentName;

    /**
     * Primitive, so a DTO made with the no-argument constructor reports 0.0 until a version is
     * set.
     */
    private double componentVersion;

    private Integer minInstances;

    private Integer maxInstances;

    private String referenceName;

    private String connectionRefName;

    private String connectedToPort;

    /**
     * Held only on the DTO; no copy step touches it in either direction.
     */
    private ConnectionPointType connectionType;

    private String componentLabel;

    /**
     * Held only on the DTO; changed only through setIsRoot.
     */
    private Boolean isRoot;

    /**
     * Null until set or first read; getAttributeConfiguration then creates an empty LinkedHashMap,
     * which keeps entries in insertion order.
     */
    private Map<String, AttributeConfiguration> attributeConfiguration;

    /**
     * Unlike the attribute and property maps, never created on read, so getLabelConfiguration can
     * return null.
     */
    private Map<String, LabelConfiguration> labelConfiguration;

    /**
     * Created lazily by getPropertyConfiguration, the same way as the attribute map.
     */
    private Map<String, PropertyConfiguration> propertyConfiguration;

    private Map<String, ExtensionConfiguration> extensionConfiguration;

    private Integer rowsPerPage;

    private Boolean hideRowNumbers;

    private String rulesContextName;

    private Map<String, ActivityStageInfo> rulesActivityStageInfo;

    private String optionalQuestion;

    private OptionalQuestionAnswer defaultOptionalQuestionAnswer;

    private Boolean displayHeaderInd;

    private Boolean hiddenAddButtonInd;

    private Boolean hiddenRemoveButtonInd;

    private ComponentAppliedRule componentAppliedRule;

    /**
     * Assigned only in setValuesFromComponentConfiguration; it has no getter or setter and is not
     * written into the configuration built by constructComponentConfiguration, so its one use here
     * is getIsNew.
     */
    private Long id;
    
    private String serializationXPath;

    private String instanceLabelExpression;

    private String instanceSummaryExpression;

    private Boolean validateRulesOnAdd;

    private String instancesListLabel;
	
    private String addButtonLabel;
    
    private String addButtonExpression;

    private String removeButtonExpression;
    
    private LayoutConfiguration layoutConfiguration;

    private Boolean hideHeaderNoInstanceInd;

    private Map<String, BusinessRuleReference> addButtonReferencedAttributes;
    
    private Map<String, BusinessRuleReference> removeButtonReferencedAttributes;

    /**
     * Primitive, unlike the other indicator flags, so it defaults to false and its getter never
     * returns null.
     */
    private boolean hideConfirmationPopupInd;

    private Boolean hideTableLabelInd;

    
	/**
	 * Leaves every reference field null and componentVersion at 0.0, so getIsNew is true.
	 */
	public ComponentConfigurationDTO() { }
    
    /**
     * The configuration must not be null, since its getters are called at once.
     */
    public ComponentConfigurationDTO(ComponentConfiguration componentConfiguration) {
		setValuesFromComponentConfiguration(componentConfiguration);
	}
    
	/**
	 * Replaces every copied field, id included, so getIsNew then follows the new source; select,
	 * isRoot and connectionType keep their current values.
	 */
	public void updateData(ComponentConfiguration componentConfiguration) {
		setValuesFromComponentConfiguration(componentConfiguration);
	}
    
	/**
	 * Each field is assigned from the matching getter on its own, so the order of the steps has no
	 * effect. Maps and nested objects are kept as returned, so the DTO holds whatever instances
	 * those getters hand out.
	 */
	private void setValuesFromComponentConfiguration(ComponentConfiguration componentConfiguration) {
		this.componentLabel = componentConfiguration.getComponentLabel();
        this.componentName = componentConfiguration.getComponentName();
        this.componentVersion = componentConfiguration.getComponentVersion();
        this.connectedToPort = componentConfiguration.getConnectedToPort();
        this.connectionRefName = componentConfiguration.getConnectionRefName();
        this.addButtonExpression = componentConfiguration.getAddButtonExpression();
        this.removeButtonExpression = componentConfiguration.getRemoveButtonExpression();
        this.addButtonReferencedAttributes = componentConfiguration.getAddButtonReferencedAttributes();
        this.removeButtonReferencedAttributes = componentConfiguration.getRemoveButtonReferencedAttributes();
        this.maxInstances = componentConfiguration.getMaxInstances();
        this.minInstances = componentConfiguration.getMinInstances();
        this.referenceName = componentConfiguration.getReferenceName();
        this.attributeConfiguration = componentConfiguration.getAttributeConfiguration();
        this.labelConfiguration = componentConfiguration.getLabelConfiguration();
        this.propertyConfiguration = componentConfiguration.getPropertyConfiguration();
        this.setRowsPerPage(componentConfiguration.getRowsPerPage());
        this.setHideRowNumbers(componentConfiguration.getHideRowNumbers());
        this.rulesContextName = componentConfiguration.getRulesContextName();
        this.rulesActivityStageInfo = componentConfiguration.getRulesActivityStageInfo();
        this.optionalQuestion = componentConfiguration.getOptionalQuestion();
        this.defaultOptionalQuestionAnswer = componentConfiguration.getDefaultOptionalQuestionAnswer();
        this.displayHeaderInd = componentConfiguration.getDisplayHeaderInd();
        this.componentAppliedRule = componentConfiguration.getComponentAppliedRule();
		// The only assignment of id; it decides getIsNew.
		this.id = componentConfiguration.getId();
		this.serializationXPath = componentConfiguration.getSerializationXPath();
		this.instanceLabelExpression = componentConfiguration.getInstanceLabelExpression();
		this.instanceSummaryExpression = componentConfiguration.getInstanceSummaryExpression();
		this.hiddenAddButtonInd = componentConfiguration.getHiddenAddButtonInd();
		this.hiddenRemoveButtonInd = componentConfiguration.getHiddenRemoveButtonInd();
		this.validateRulesOnAdd = componentConfiguration.getValidateRulesOnAdd();
		this.instancesListLabel = componentConfiguration.getInstancesListLabel();
        this.addButtonLabel = componentConfiguration.getAddButtonLabel();
        this.layoutConfiguration = componentConfiguration.getLayoutConfiguration();
        this.hideHeaderNoInstanceInd = componentConfiguration.getHideHeaderNoInstanceInd();
        this.extensionConfiguration = componentConfiguration.getExtensionConfiguration();
        this.hideConfirmationPopupInd = componentConfiguration.getHideConfirmationPopupInd();
        this.hideTableLabelInd = componentConfiguration.getHideTableLabelInd();
	}
	
	/**
	 * Builds a new ComponentConfiguration on every call from the DTO's current values. id, select,
	 * isRoot and connectionType are not set on it, so its id is whatever its no-argument
	 * constructor gives, and the result shares maps and nested objects with this DTO.
	 */
	public ComponentConfiguration constructComponentConfiguration() {
        ComponentConfiguration resultCfg = new ComponentConfiguration();

        resultCfg.setComponentName(this.getComponentName());
        resultCfg.setComponentVersion(this.getComponentVersion());
        resultCfg.setMinInstances(this.getMinInstances());
        resultCfg.setMaxInstances(this.getMaxInstances());
        resultCfg.setReferenceName(this.getReferenceName());
        resultCfg.setConnectionRefName(this.getConnectionRefName());
        resultCfg.setConnectedToPort(this.getConnectedToPort());
        resultCfg.setComponentLabel(this.getComponentLabel());
        // Goes through the lazy getter: if no attribute map was set, the result gets a new empty
        // LinkedHashMap instead of null, and the DTO keeps that same map.
        resultCfg.setAttributeConfiguration(this.getAttributeConfiguration());
        // Plain getter, so a null label map stays null on the result.
        resultCfg.setLabelConfiguration(this.getLabelConfiguration());
        // Same lazy creation as the attribute map: a null property map becomes one empty map
        // shared by the DTO and the result.
        resultCfg.setPropertyConfiguration(this.getPropertyConfiguration());
        resultCfg.setRowsPerPage(this.getRowsPerPage());
        resultCfg.setHideRowNumbers(this.getHideRowNumbers());
        resultCfg.setRulesContextName(this.getRulesContextName());
        resultCfg.setRulesActivityStageInfo(this.getRulesActivityStageInfo());
        resultCfg.setOptionalQuestion(this.getOptionalQuestion());
        resultCfg.setDefaultOptionalQuestionAnswer(this.getDefaultOptionalQuestionAnswer());
        resultCfg.setDisplayHeaderInd(this.getDisplayHeaderInd());
        resultCfg.setComponentAppliedRule(this.getComponentAppliedRule());
        resultCfg.setSerializationXPath(this.getSerializationXPath());
        resultCfg.setInstanceLabelExpression(this.getInstanceLabelExpression());
        resultCfg.setInstanceSummaryExpression(this.getInstanceSummaryExpression());
        resultCfg.setHiddenAddButtonInd(this.getHiddenAddButtonInd());
        resultCfg.setHiddenRemoveButtonInd(this.getHiddenRemoveButtonInd());
        resultCfg.setValidateRulesOnAdd(this.getValidateRulesOnAdd());
        resultCfg.setInstancesListLabel(this.getInstancesListLabel());
        resultCfg.setAddButtonLabel(this.addButtonLabel);
        resultCfg.setLayoutConfiguration(this.getLayoutConfiguration());
        resultCfg.setHideHeaderNoInstanceInd(this.getHideHeaderNoInstanceInd());
        resultCfg.setExtensionConfiguration(this.getExtensionConfiguration());
        resultCfg.setAddButtonExpression(this.addButtonExpression);
        resultCfg.setRemoveButtonExpression(this.removeButtonExpression);
        resultCfg.setAddButtonReferencedAttributes(this.addButtonReferencedAttributes);
        resultCfg.setRemoveButtonReferencedAttributes(this.removeButtonReferencedAttributes);
        // Primitive, so false is passed when the flag was never set, never null.
        resultCfg.setHideConfirmationPopupInd(this.hideConfirmationPopupInd);
        resultCfg.setHideTableLabelInd(this.hideTableLabelInd);
        return resultCfg;
	}	
 
	@Override
	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}
	
	@Override
    public double getComponentVersion() {
        return this.componentVersion;
    }

    public void setComponentVersion(double componentVersion) {
        this.componentVersion = componentVersion;
    }
	
	public Integer getMinInstances() {
		return minInstances;
	}

	public void setMinInstances(Integer minInstances) {
		this.minInstances = minInstances;
	}

	public Integer getMaxInstances() {
		return maxInstances;
	}

	public void setMaxInstances(Integer maxInstances) {
		this.maxInstances = maxInstances;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public String getConnectionRefName() {
		return connectionRefName;
	}

	public void setConnectionRefName(String connectionRefName) {
		this.connectionRefName = connectionRefName;
	}

	public String getConnectedToPort() {
		return connectedToPort;
	}

	public void setConnectedToPort(String connectedToPort) {
		this.connectedToPort = connectedToPort;
	}

	public ConnectionPointType getConnectionType() {
		return connectionType;
	}

	public void setConnectionType(ConnectionPointType connectionType) {
		this.connectionType = connectionType;
	}

	public String getComponentLabel() {
		return componentLabel;
	}

	public void setComponentLabel(String componentLabel) {
		this.componentLabel = componentLabel;
	}

	public Boolean getIsRoot() {
		return isRoot;
	}

	public void setIsRoot(Boolean isRoot) {
		this.isRoot = isRoot;
	}

	public Boolean getSelect() {
		return select;
	}

	public void setSelect(Boolean select) {
		this.select = select;
	}

	/**
	 * Creates and stores an empty LinkedHashMap on first read when none is set, so it never
	 * returns null and entries put into the returned map stay on the DTO. Example: on a fresh DTO
	 * a put of one entry into the returned map shows up in the next call and in the configuration
	 * that constructComponentConfiguration builds.
	 */
	public Map<String, PropertyConfiguration> getPropertyConfiguration() {
		if(propertyConfiguration == null) {
			propertyConfiguration = new LinkedHashMap<String, PropertyConfiguration>();
		}
		return propertyConfiguration;
	}

	/**
	 * Setting null lets the next read create a fresh empty map.
	 */
	public void setPropertyConfiguration(Map<String, PropertyConfiguration> propertyConfiguration) {
		this.propertyConfiguration = propertyConfiguration;
	}

	/**
	 * Same lazy creation as getPropertyConfiguration: never returns null, and the map it creates
	 * is the one the DTO keeps.
	 */
	public Map<String, AttributeConfiguration> getAttributeConfiguration() {
		if(attributeConfiguration == null) {
			attributeConfiguration = new LinkedHashMap<String, AttributeConfiguration>();
		}
		return attributeConfiguration;
	}

    /**
     * Returns the field as it is, so it can be null, unlike the attribute and property getters.
     */
    public Map<String, LabelConfiguration> getLabelConfiguration() {
        return labelConfiguration;
    }

    public void setLabelConfiguration(Map<String, LabelConfiguration> labelConfiguration) {
        this.labelConfiguration = labelConfiguration;
    }

    public void setAttributeConfiguration(Map<String, AttributeConfiguration> attributeConfiguration) {
		this.attributeConfiguration = attributeConfiguration;
	}

	public void setRowsPerPage(Integer rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}
    
    public Integer getRowsPerPage() {
    	return rowsPerPage;
    }

	public Boolean getHideRowNumbers() {
		return hideRowNumbers;
	}

	public void setHideRowNumbers(Boolean hideRowNumbers) {
		this.hideRowNumbers = hideRowNumbers;
	}

	public String getRulesContextName() {
		return rulesContextName;
	}

	public void setRulesContextName(String rulesContextName) {
		this.rulesContextName = rulesContextName;
	}

	public Map<String, ActivityStageInfo> getRulesActivityStageInfo() {
		return rulesActivityStageInfo;
	}

	public void setRulesActivityStageInfo(Map<String, ActivityStageInfo> rulesActivityStageInfo) {
		this.rulesActivityStageInfo = rulesActivityStageInfo;
	}

	public String getOptionalQuestion() {
		return optionalQuestion;
	}

	public void setOptionalQuestion(String optionalQuestion) {
		this.optionalQuestion = optionalQuestion;
	}

	public OptionalQuestionAnswer getDefaultOptionalQuestionAnswer() {
		return defaultOptionalQuestionAnswer;
	}

	public void setDefaultOptionalQuestionAnswer(OptionalQuestionAnswer defaultOptionalQuestionAnswer) {
		this.defaultOptionalQuestionAnswer = defaultOptionalQuestionAnswer;
	}
	
	public Boolean getDisplayHeaderInd() {
		return displayHeaderInd;
	}

	public void setDisplayHeaderInd(Boolean displayHeaderInd) {
		this.displayHeaderInd = displayHeaderInd;
	}

    public ComponentAppliedRule getComponentAppliedRule() {
        return componentAppliedRule;
    }

    public void setComponentAppliedRule(ComponentAppliedRule componentAppliedRule) {
        this.componentAppliedRule = componentAppliedRule;
    }
    
    /**
     * True while id is null. Example: a DTO from the no-argument constructor is new; one built
     * from a configuration whose getId returns 17 is not, and stays so until updateData reads a
     * configuration whose id is null.
     */
    public boolean getIsNew() {
        return id == null;
    }

	public String getSerializationXPath() {
		return serializationXPath;
	}

	public void setSerializationXPath(String serializationXPath) {
		this.serializationXPath = serializationXPath;
	}

	public String getInstanceLabelExpression() {
		return instanceLabelExpression;
	}

	public void setInstanceLabelExpression(String instanceLabelExpression) {
		this.instanceLabelExpression = instanceLabelExpression;
	}

	public String getInstanceSummaryExpression() {
		return instanceSummaryExpression;
	}

	public void setInstanceSummaryExpression(String instanceSummaryExpression) {
		this.instanceSummaryExpression = instanceSummaryExpression;
	}

	public Boolean getHiddenAddButtonInd() {
		return hiddenAddButtonInd;
	}

	public void setHiddenAddButtonInd(Boolean hiddenAddButtonInd) {
		this.hiddenAddButtonInd = hiddenAddButtonInd;
	}

	public Boolean getHiddenRemoveButtonInd() {
		return hiddenRemoveButtonInd;
	}

	public void setHiddenRemoveButtonInd(Boolean hiddenRemoveButtonInd) {
		this.hiddenRemoveButtonInd = hiddenRemoveButtonInd;
	}

	public Boolean getValidateRulesOnAdd() {
		return validateRulesOnAdd;
	}

	public void setValidateRulesOnAdd(Boolean validateRulesOnAdd) {
		this.validateRulesOnAdd = validateRulesOnAdd;
	}

	public String getInstancesListLabel() {
		return instancesListLabel;
	}

	public void setInstancesListLabel(String instancesListLabel) {
		this.instancesListLabel = instancesListLabel;
	}

	public LayoutConfiguration getLayoutConfiguration() {
		return layoutConfiguration;
	}

	public void setLayoutConfiguration(LayoutConfiguration layoutConfiguration) {
		this.layoutConfiguration = layoutConfiguration;
	}

	public String getAddButtonLabel() {
		return addButtonLabel;
	}

	public void setAddButtonLabel(String addButtonLabel) {
		this.addButtonLabel = addButtonLabel;
	}

	public Boolean getHideHeaderNoInstanceInd() {
		return hideHeaderNoInstanceInd;
	}

	public void setHideHeaderNoInstanceInd(Boolean hideHeaderNoInstanceInd) {
		this.hideHeaderNoInstanceInd = hideHeaderNoInstanceInd;
	}
	
	public Map<String, ExtensionConfiguration> getExtensionConfiguration() {
		return extensionConfiguration;
	}

	public void setExtensionConfiguration(Map<String, ExtensionConfiguration> extensionConfiguration) {
		this.extensionConfiguration = extensionConfiguration;
	}

    public String getAddButtonExpression() {
        return addButtonExpression;
    }

    public void setAddButtonExpression(String addButtonExpression) {
        this.addButtonExpression = addButtonExpression;
    }

    public String getRemoveButtonExpression() {
        return removeButtonExpression;
    }

    public void setRemoveButtonExpression(String removeButtonExpression) {
        this.removeButtonExpression = removeButtonExpression;
    }

    public Map<String, BusinessRuleReference> getAddButtonReferencedAttributes() {
        return addButtonReferencedAttributes;
    }

    public void setAddButtonReferencedAttributes(Map<String, BusinessRuleReference> addButtonReferencedAttributes) {
        this.addButtonReferencedAttributes = addButtonReferencedAttributes;
    }

    public Map<String, BusinessRuleReference> getRemoveButtonReferencedAttributes() {
        return removeButtonReferencedAttributes;
    }

    public void setRemoveButtonReferencedAttributes(Map<String, BusinessRuleReference> removeButtonReferencedAttributes) {
        this.removeButtonReferencedAttributes = removeButtonReferencedAttributes;
    }

    /**
     * Returns the primitive flag, false when it was never set.
     */
    public boolean getHideConfirmationPopupInd() {
        return hideConfirmationPopupInd;
    }

    public Boolean getHideTableLabelInd() {
        return hideTableLabelInd;
    }

    public void setHideConfirmationPopupInd(boolean hideConfirmationPopupInd) {
        this.hideConfirmationPopupInd = hideConfirmationPopupInd;
    }

    public void setHideTableLabelInd(Boolean hideTableLabelInd) {
        this.hideTableLabelInd = hideTableLabelInd;
    }
}
