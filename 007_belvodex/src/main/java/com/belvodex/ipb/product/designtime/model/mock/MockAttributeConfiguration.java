/*
 * Keeps an attribute's configuration in memory: name, label, order, data type, entity field path,
 * lookup, constraints, display and rendering flags, description, format bean id, script callbacks
 * and refresh trigger. Most of these are a field behind a getter and setter pair. The rating
 * factor, additional, read-only, immutable, help text, serialization and comparable properties
 * have no field; their getters return false or null and their setters keep nothing. The
 * constraints and map binding start as fresh objects, so a new instance can be read without null
 * checks.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.AttributeConstraints;
import com.belvodex.ipb.product.designtime.model.DataType;
import com.belvodex.ipb.product.designtime.model.JavaScriptCallbacks;
import com.belvodex.ipb.product.designtime.model.LookupInfo;
import com.belvodex.ipb.product.designtime.model.MapBinding;

@Internal
public class MockAttributeConfiguration implements AttributeConfiguration {

    private String name;
    private String label;
    /**
     * Primitive, so an attribute whose order was never set reports 0 rather than null.
     */
    private int orderNr;
    /**
     * Defaults to DataType.String, which the no-arg and name-only constructors keep; only the
     * two-argument constructor or setDataType change it.
     */
    private DataType dataType = DataType.String;
    private String pathToEntityField;
    private boolean renderAsBooleanCheckboxInd;
    private LookupInfo lookupInfo;
    /**
     * Each instance gets its own constraints object, so getAttributeConstraints returns non-null
     * until setAttributeConstraints is given null; changes made through the returned object show
     * up on this attribute.
     */
    private AttributeConstraints attributeConstraints = new MockAttributeConstraints();
    private String uuid;
    private boolean fullQuoteInd;
    /**
     * The displayed and displayedInConsolidatedView flags are independent; setting one leaves the
     * other at its default false.
     */
    private boolean displayed;
    private boolean displayedInConsolidatedView;
    private String description;
    private String formatBeanId;
    private boolean renderTimeInd;
    private boolean businessSensitiveInd;
    private JavaScriptCallbacks javaScriptCallbacks;
    private boolean isRefreshTrigger;
    /**
     * Each instance gets its own map binding, and getMapBinding returns this same object.
     */
    private MapBinding mapBinding = new MockMapBinding();

    public MockAttributeConfiguration() {
    }

    public MockAttributeConfiguration(String name) {
        this.name = name;
    }

    /**
     * Passing a null type stores null and replaces the String default, so getDataType then returns
     * null.
     */
    public MockAttributeConfiguration(String name, DataType type) {
        this.name = name;
        this.dataType = type;
    }

    @Override
    public boolean getBusinessSensitiveInd() {
        return businessSensitiveInd;
    }

    @Override
    public void setBusinessSensitiveInd(boolean businessSensitiveInd) {
        this.businessSensitiveInd = businessSensitiveInd;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getOrderNr() {
        return orderNr;
    }

    @Override
    public void setOrderNr(int orderNr) {
        this.orderNr = orderNr;
    }

    @Override
    public boolean getFullQuoteInd() {
        return fullQuoteInd;
    }

    @Override
    public void setFullQuoteInd(boolean fullQuoteInd) {
        this.fullQuoteInd = fullQuoteInd;
    }

    /**
     * Fixed at false with no backing field; the paired setter discards its argument, so a caller
     * cannot turn this attribute into a rating factor.
     */
    @Override
    public boolean getRatingFactorInd() {
        return false;
    }

    @Override
    public void setRatingFactorInd(boolean ratingFactorInd) {
    }

    @Override
    public DataType getDataType() {
        return dataType;
    }

    @Override
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    @Override
    public String getPathToEntityField() {
        return pathToEntityField;
    }

    @Override
    public void setPathToEntityField(String pathToEntityField) {
        this.pathToEntityField = pathToEntityField;
    }

    /**
     * Like the rating factor flag, additional-attribute status is always false here and
     * setAdditionalAttribute changes nothing.
     */
    @Override
    public boolean isAdditionalAttribute() {
        return false;
    }

    @Override
    public void setAdditionalAttribute(boolean additionalAttribute) {
    }

    @Override
    public LookupInfo getLookupInfo() {
        return lookupInfo;
    }

    @Override
    public void setLookupInfo(LookupInfo lookupInfo) {
        this.lookupInfo = lookupInfo;
    }

    /**
     * Both isReadOnly and isImmutable return false regardless of any earlier setReadOnly or
     * setImmutable call, since neither setter writes a field.
     */
    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isImmutable() {
        return false;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
    }

    @Override
    public void setImmutable(boolean immutable) {
    }

    @Override
    public boolean isDisplayed() {
        return displayed;
    }

    @Override
    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    @Override
    public AttributeConstraints getAttributeConstraints() {
        return attributeConstraints;
    }

    @Override
    public void setAttributeConstraints(AttributeConstraints attributeConstraints) {
        this.attributeConstraints = attributeConstraints;
    }

    @Override
    public boolean getDisplayedInConsolidatedViewInd() {
        return displayedInConsolidatedView;
    }

    @Override
    public void setDisplayedInConsolidatedViewInd(boolean displayedInConsolidatedView) {
        this.displayedInConsolidatedView = displayedInConsolidatedView;
    }

    /**
     * Help text, serialization flag, serialization XPath and comparable flag all read as null or
     * false, and their setters below ignore the value passed in.
     */
    @Override
    public String getHelpText() {
        return null;
    }

    @Override
    public void setHelpText(final String helpText) {

    }

    @Override
    public boolean isSerializable() {
        return false;
    }

    @Override
    public void setSerializable(final boolean serializable) {

    }

    @Override
    public String getSerializationXPath() {
        return null;
    }

    @Override
    public void setSerializationXPath(final String serializationXPath) {

    }

    @Override
    public boolean isComparable() {
        return false;
    }

    @Override
    public void setComparable(final boolean comparable) {

    }

    @Override
    public boolean getRenderAsBooleanCheckBoxInd() {
        return renderAsBooleanCheckboxInd;
    }

    @Override
    public void setRenderAsBooleanCheckBoxInd(boolean renderAsBooleanCheckboxInd) {
        this.renderAsBooleanCheckboxInd = renderAsBooleanCheckboxInd;
    }

    @Override
    public MapBinding getMapBinding() {
        return mapBinding;
    }

    @Override
    public void setMapBinding(final MapBinding mapBinding) {

    }

    @Override
    public JavaScriptCallbacks getJavaScriptCallbacks() {
        return javaScriptCallbacks;
    }

    @Override
    public void setJavaScriptCallbacks(JavaScriptCallbacks javaScriptCallbacks) {
        this.javaScriptCallbacks = javaScriptCallbacks;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The getter carries an extra Is prefix, getIsRefreshTrigger rather than isRefreshTrigger, as
     * the interface method it overrides does; it returns the flag stored by setIsRefreshTrigger,
     * false by default.
     */
    @Override
    public boolean getIsRefreshTrigger() {
        return this.isRefreshTrigger;
    }

    @Override
    public void setIsRefreshTrigger(boolean isRefreshTrigger) {
        this.isRefreshTrigger = isRefreshTrigger;
    }

    @Override
    public void setFormatBeanId(String formatBeanId) {
        this.formatBeanId = formatBeanId;
    }

    @Override
    public String getFormatBeanId() {
        return formatBeanId;
    }

    @Override
    public boolean getRenderTimeInd() {
        return renderTimeInd;
    }

    @Override
    public void setRenderTimeInd(boolean renderTimeInd) {
        this.renderTimeInd = renderTimeInd;
    }
}
