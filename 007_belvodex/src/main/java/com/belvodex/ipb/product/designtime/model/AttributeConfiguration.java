/*
 * Describes how one attribute is presented, checked and serialized: name, label, order, data type,
 * path to the entity field, lookup data, constraints, help text, serialization XPath, map binding,
 * JavaScript callbacks and format bean id. Most flags are primitive booleans, so their getters can
 * never return null. Three accessor pairs carry @Deprecated.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface AttributeConfiguration extends Identifiable {
	
	String getName();
	
	void setName(String name);
	
	String getLabel();
	
	void setLabel(String label);
	
	int getOrderNr();
	
	void setOrderNr(int orderNr);
	
	/**
	 * Both accessors of this pair are deprecated, so each use draws a compiler deprecation
	 * warning.
	 */
	@Deprecated
	boolean getFullQuoteInd();
	
	@Deprecated
	void setFullQuoteInd(boolean fullQuoteInd);
	
	boolean getRatingFactorInd();
	
	void setRatingFactorInd(boolean ratingFactorInd);
	
	boolean getBusinessSensitiveInd();

	void setBusinessSensitiveInd(boolean sensitiveInd);
	
	/**
	 * DataType is an enum, so the value is one of its fixed constants or null.
	 */
	DataType getDataType();
	
	void setDataType(DataType dataType);
	
	String getPathToEntityField();

	void setPathToEntityField(String pathToEntityField);

	/**
	 * Uses the is- prefix while the indicator flags use get-; bean introspection accepts either
	 * for a primitive boolean.
	 */
	boolean isAdditionalAttribute();

	void setAdditionalAttribute(boolean additionalAttribute);
	
	LookupInfo getLookupInfo();
	
	void setLookupInfo(LookupInfo lookupInfo);


	/**
	 * Deprecated pair; isImmutable below is a separate flag that is not deprecated.
	 */
	@Deprecated
	boolean isReadOnly();

	@Deprecated
	void setReadOnly(boolean readOnly);


	boolean isImmutable();

    void setImmutable(boolean immutable);

    boolean isDisplayed();

    void setDisplayed(boolean displayed);


    AttributeConstraints getAttributeConstraints();
	
	void setAttributeConstraints(AttributeConstraints attributeConstraints);

	@Deprecated
	boolean getDisplayedInConsolidatedViewInd();
	
	@Deprecated
	void setDisplayedInConsolidatedViewInd(boolean displayedInConsolidatedViewInd);
	
	String getHelpText();

	void setHelpText(String helpText);
	
	/**
	 * The public modifier is redundant here, since interface methods are public anyway.
	 */
	public boolean isSerializable();

	public void setSerializable(boolean serializable);
	
	public String getSerializationXPath();

	public void setSerializationXPath(String serializationXPath);
	
	boolean isComparable();
	
	void setComparable(boolean compareable);
	
	boolean getRenderAsBooleanCheckBoxInd();
	
	void setRenderAsBooleanCheckBoxInd(boolean renderAsBooleanCheckBoxInd);
	
	MapBinding getMapBinding();
	
	void setMapBinding(MapBinding mapBinding);

	JavaScriptCallbacks getJavaScriptCallbacks();

	void setJavaScriptCallbacks(JavaScriptCallbacks javaScriptCallbacks);
	
	String getDescription();
	
	void setDescription(String description);
	
	/**
	 * Because the getter is named getIsRefreshTrigger, bean tools derive a property called
	 * isRefreshTrigger, not refreshTrigger.
	 */
	boolean getIsRefreshTrigger();
	
	void setIsRefreshTrigger(boolean isRefreshTrigger);
	
	void setFormatBeanId(String formatBeanId);

	String getFormatBeanId();

	boolean getRenderTimeInd();
	
	void setRenderTimeInd(boolean renderTimeInd);
	
}
