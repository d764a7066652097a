package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Visibility rule for a tab
 */
@CanInvoke
public class TabVisibilityRule extends BaseEntity
{

	private static final long	serialVersionUID	= 42169100273645855L;
	/**
	 * This is a JavaScript expression that is used internally by the framework
	 */
	@XmlTransient
	private String				convertedExpression;
	/**
	 * This is a JavaScript expression that is used internally by the framework
	 */
	@XmlTransient
	private String				convertedEnableExpression;
	/**
	 * Attribute assignments in format [attributeName]=>[BusinessRule]. When modeler defines the rule dependency map,
	 * framework will set this.referencedAttributes. The framework will use this information to pre-compile the business
	 * rule when needed
	 */
	private Map<String, BusinessRuleReference>  referencedAttributes;
	/**
	 * A Boolean rather than a primitive, so it stays null until set; callers must decide what null
	 * means.
	 */
	private Boolean												deleteInstances;

	/**
	 * The converted JavaScript expression defining the visibility of the tab
	 */
	public String getConvertedExpression()
	{
		return convertedExpression;
	}

	public void setConvertedExpression(String convertedExpression)
	{
		this.convertedExpression = convertedExpression;
	}

	/**
	 * Marks the tab which is being shown or hidden
	 */
	private Tab	appliedTo;

	/**
	 * Kept out of XML because the tab already holds this rule, and writing the back-reference as
	 * well would form a cycle.
	 */
	@XmlTransient
	public Tab getAppliedTo()
	{
		return appliedTo;
	}

	public void setAppliedTo(Tab appliedTo)
	{
		this.appliedTo = appliedTo;
	}

	/**
	 * The description of the rule This property must be set by modeler
	 */
	private String	description;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Specify whether the tab should be removed from the assigned TabedWorkspaceConfiguration if the expression is
	 * evaluated to false This property must be set by modeler
	 */
	public Boolean getDeleteInstances()
	{
		return deleteInstances;
	}

	public void setDeleteInstances(Boolean deleteInstances)
	{
		this.deleteInstances = deleteInstances;
	}

	/**
	 * Created on first access, so this getter never returns null, even after null was passed to
	 * the setter.
	 */
	public Map<String, BusinessRuleReference> getReferencedAttributes()
	{
		if(referencedAttributes == null)
			referencedAttributes = new HashMap<String, BusinessRuleReference>();
		return referencedAttributes;
	}

	public void setReferencedAttributes(Map<String, BusinessRuleReference> referencedAttributes)
	{
		this.referencedAttributes = referencedAttributes;
	}


	public String getConvertedEnableExpression()
	{
		return convertedEnableExpression;
	}

	public void setConvertedEnableExpression(String convertedEnableExpression)
	{
		this.convertedEnableExpression = convertedEnableExpression;
	}
}
