package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.MergeTransient;
import com.belvodex.ipb.base.diff.Mergeable;

import java.io.Serializable;

/**
 * Metadata for one attribute. Flags are boxed and null-tolerant, and several getters substitute
 * defaults for null.
 */
@CanInvoke
public class AttributeMetadata implements Serializable, Mergeable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String label;

    private Integer orderNr;

    private Boolean fullQuoteInd;

    @Deprecated
    private Boolean quickQuoteInd;

    private Boolean ratingFactorInd;
    
    private Boolean businessSensitiveInd;

    private DataType dataType;
    
    private String formatBeanId;

    private String pathToEntityField;

    private Boolean additionalComponentAttributeInd;

    private LookUpInfo lookupInfo;

    @Deprecated
    private Boolean readOnlyInd;
    private Boolean immutable;

    private AttributeConstraints attributeConstraints;

    /**
     * Specifies if this attributes must be shown in the 'Consolidated View'
     */
    @Deprecated
    private Boolean displayedInConsolidatedViewInd;

    private String helpText;

    private Boolean displayInInstanceLabelInd;

    // If true, then this attribute will be persisted in client xml. Otherwise not.
    private Boolean serializable;

    // Overrides default XPath for this attribute
    private String serializationXPath;

    // Does this attribute should be compared in diff service
    private Boolean comparable;

    // If the attribute is boolean definitely then should we render it by corresponding checkbox control
    private Boolean renderBoolAsCheckboxInd;

    // Can be used in case of data model updates (e.g. if attribute should be splitted or move to another XML object)
    private MapBinding mapBinding;

    /*
     * This node is responsible for JavaScript code executed after attribute-related events take place.
     */
    private JavaScriptCallbacks javaScriptCallbacks;

    /**
     * Primitive, so it defaults to false and is never null.
     */
    private boolean renderTimeInd;

    public AttributeMetadata() {
    }

    public AttributeMetadata(AttributeMetadata attributeMetadata) {
        copyValues(attributeMetadata);
    }

    /**
     * A null source leaves everything unset. Constraints, lookup info, map binding and callbacks
     * are rebuilt through their own copy constructors rather than shared.
     */
    private void copyValues(AttributeMetadata attributeMetadata) {
        if (attributeMetadata == null) {
            return;
        }
        attributeConstraints = new AttributeConstraints(attributeMetadata.getAttributeConstraints());
        // Values read through defaulting getters come out normalised. A null serializable or
        // comparable becomes TRUE, and a null renderBoolAsCheckboxInd becomes FALSE.
        additionalComponentAttributeInd = attributeMetadata.getAdditionalComponentAttributeInd();
        dataType = attributeMetadata.getDataType();
        displayedInConsolidatedViewInd = attributeMetadata.getDisplayedInConsolidatedViewInd();
        fullQuoteInd = attributeMetadata.getFullQuoteInd();
        helpText = attributeMetadata.getHelpText();
        label = attributeMetadata.getLabel();
        lookupInfo = attributeMetadata.getLookupInfo() == null ? null : new LookUpInfo(attributeMetadata.getLookupInfo());
        name = attributeMetadata.getName();
        orderNr = attributeMetadata.getOrderNr();
        pathToEntityField = attributeMetadata.getPathToEntityField();
        quickQuoteInd = attributeMetadata.getQuickQuoteInd();
        ratingFactorInd = attributeMetadata.getRatingFactorInd();
        businessSensitiveInd = attributeMetadata.getBusinessSensitiveInd();
        readOnlyInd = attributeMetadata.getReadOnlyInd();
        immutable = attributeMetadata.getImmutable();
        displayInInstanceLabelInd = attributeMetadata.getDisplayInInstanceLabelInd();
        serializable = attributeMetadata.getSerializable();
        serializationXPath = attributeMetadata.getSerializationXPath();
        comparable = attributeMetadata.getComparable();
        renderBoolAsCheckboxInd = attributeMetadata.getRenderBoolAsCheckboxInd();
        formatBeanId = attributeMetadata.getFormatBeanId();
        renderTimeInd = attributeMetadata.getRenderTimeInd();

        // A map binding is copied only when the source has one. Otherwise it stays null and
        // isMapBind stays false.
        if (attributeMetadata.isMapBind()) {
            mapBinding = new MapBinding(attributeMetadata.getMapBinding());
        }

        // The source getter creates callbacks lazily, so the copy always receives a non-null
        // instance.
        javaScriptCallbacks = new JavaScriptCallbacks(attributeMetadata.getJavaScriptCallbacks());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[").append("name: ").append(getName()).append("; pathToEntityField: ")
                .append(getPathToEntityField()).append("; displayable: ").append(getDisplayable()).append("; additional: ")
                .append("]");
        return sb.toString();
    }

    /**
     * True only when a map binding object is set, whatever it contains.
     */
    public boolean isMapBind() {
        if (mapBinding != null) {
            return true;
        }
        return false;
    }

    /**
     * Get Look-up information for current Attribute
     * 
     * @return {@link LookUpInfo} object if Look-up is configured; null otherwise
     */
    public LookUpInfo getLookupInfo() {
        return lookupInfo;
    }

    /**
     * Configure Look-up information for current Attribute
     * 
     * @param lookupInfo to configure
     */
    public void setLookupInfo(LookUpInfo lookupInfo) {
        this.lookupInfo = lookupInfo;
    }

    public String getName() {
        return name;
    }

    /**
     * @param name unique name of the attribute.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * @param label - optional label.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getOrderNr() {
        return orderNr;
    }

    public void setOrderNr(Integer orderNr) {
        this.orderNr = orderNr;
    }

    public Boolean getFullQuoteInd() {
        return fullQuoteInd;
    }

    public void setFullQuoteInd(Boolean fullQuoteInd) {
        this.fullQuoteInd = fullQuoteInd;
    }

    public Boolean getQuickQuoteInd() {
        return quickQuoteInd;
    }

    public void setQuickQuoteInd(Boolean quickQuoteInd) {
        this.quickQuoteInd = quickQuoteInd;
    }

    public Boolean getRatingFactorInd() {
        return ratingFactorInd;
    }

    public void setRatingFactorInd(Boolean ratingFactorInd) {
        this.ratingFactorInd = ratingFactorInd;
    }

    public Boolean getBusinessSensitiveInd() {
        return businessSensitiveInd;
    }

    public void setBusinessSensitiveInd(Boolean businessSensitiveInd) {
        this.businessSensitiveInd = businessSensitiveInd;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * @return String XPath expression for mapping attribute to IPB entity field.
     */
    public String getPathToEntityField() {
        return pathToEntityField;
    }

    /**
     * 
     * @param pathToEntity String XPath expression for mapping attribute to IPB entity field.
     */
    public void setPathToEntityField(String pathToEntity) {
        this.pathToEntityField = pathToEntity;
    }

    /**
     * Does the attribute map to field or additional component
     * 
     * @return true if mapping defined and maps to additional component.
     */
    public Boolean getAdditionalComponentAttributeInd() {
        return additionalComponentAttributeInd;
    }

    /**
     * set if this attribute maps to an additional component.
     * 
     * @param additionalComponentAttributeInd
     */
    public void setAdditionalComponentAttributeInd(Boolean additionalComponentAttributeInd) {
        this.additionalComponentAttributeInd = additionalComponentAttributeInd;
    }

    /**
     * Another name for fullQuoteInd. Setting displayable overwrites that flag.
     */
    public void setDisplayable(Boolean displayable) {
        fullQuoteInd = displayable;
    }

    /**
     * Reads fullQuoteInd strictly: null and FALSE both give false. It only mirrors fullQuoteInd.
     */
    @MergeTransient
    public Boolean getDisplayable() {
        return Boolean.TRUE.equals(fullQuoteInd);
    }

    public void setReadOnlyInd(Boolean readOnlyInd) {
        this.readOnlyInd = readOnlyInd;
    }

    public Boolean getReadOnlyInd() {
        return readOnlyInd;
    }

    public void setImmutable(Boolean immutable) {
        this.immutable = immutable;
    }

    public Boolean getImmutable() {
        return immutable;
    }

    public AttributeConstraints getAttributeConstraints() {
        // Created lazily, so callers never get null. The returned instance is the stored one, so
        // edits to it stick.
        if (attributeConstraints == null) {
            attributeConstraints = new AttributeConstraints();
        }
        return attributeConstraints;
    }

    public void setAttributeConstraints(AttributeConstraints attributeConstraints) {
        this.attributeConstraints = attributeConstraints;
    }

    /**
     * Sets whether the attribute is shown in the 'Consolidated View'
     * 
     * @param displayedInConsolidatedViewInd
     */
    @Deprecated
    public void setDisplayedInConsolidatedViewInd(Boolean displayedInConsolidatedViewInd) {
        this.displayedInConsolidatedViewInd = displayedInConsolidatedViewInd;
    }

    /**
     * @return whether the attribute is shown in the 'Consolidated View'
     */
    @Deprecated
    public Boolean getDisplayedInConsolidatedViewInd() {
        return displayedInConsolidatedViewInd;
    }

    /**
     * Help text of Attribute
     * 
     * @return the help text
     */
    public String getHelpText() {
        return helpText;
    }

    /**
     * Set the AttributeMetadata Help Text
     * 
     * @param helpText
     */
    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    /**
     * Get the value saying if the attribute will be displayed in instance label in Consolidated View
     * 
     * @return
     */
    public Boolean getDisplayInInstanceLabelInd() {
        return displayInInstanceLabelInd;
    }

    /**
     * Set the value for attribute's displayability in instance label in Consolidated View
     * 
     * @param diplayInInstanceLabelInd
     */
    public void setDisplayInInstanceLabelInd(Boolean diplayInInstanceLabelInd) {
        this.displayInInstanceLabelInd = diplayInInstanceLabelInd;
    }

    public Boolean getSerializable() {
        // Null means serialized. The first read stores TRUE in the field, so this getter changes
        // state.
        if (serializable == null) {
            serializable = Boolean.TRUE;
        }
        return serializable;
    }

    public void setSerializable(Boolean serializable) {
        this.serializable = serializable;
    }

    /**
     * Built from the text of name followed by dataType. For a name "premium" with no data type,
     * the hashed text is "premiumnull". The result is a signed decimal int and may start with "-".
     * Different pairs can share the same id.
     */
    @Override
    public String uniqueMergeId() {
        return Integer.toString((getName() + getDataType()).hashCode());
    }

    public String getSerializationXPath() {
        return serializationXPath;
    }

    public void setSerializationXPath(String serializationXPath) {
        this.serializationXPath = serializationXPath;
    }

    public void setComparable(Boolean comparable) {
        this.comparable = comparable;
    }

    public Boolean getComparable() {
        // Null means comparable. Unlike getSerializable, the default is not written back.
        if (comparable == null) {
            return true;
        }
        return comparable;
    }

    public Boolean getRenderBoolAsCheckboxInd() {
        // Null reads as FALSE.
        return renderBoolAsCheckboxInd == null ? Boolean.FALSE : renderBoolAsCheckboxInd;
    }

    public void setRenderBoolAsCheckboxInd(Boolean renderBoolAsCheckboxInd) {
        this.renderBoolAsCheckboxInd = renderBoolAsCheckboxInd;
    }

    public MapBinding getMapBinding() {
        return mapBinding;
    }

    public void setMapBinding(MapBinding mapBinding) {
        this.mapBinding = mapBinding;
    }

    public JavaScriptCallbacks getJavaScriptCallbacks() {
        // Created on first read, so it is never null.
        if (javaScriptCallbacks == null) {
            javaScriptCallbacks = new JavaScriptCallbacks();
        }
        return javaScriptCallbacks;
    }

    /**
     * The parameter is stored as is. No copy is made.
     */
    public void setJavaScriptCallbacks(JavaScriptCallbacks attributeCallbacks) {
        this.javaScriptCallbacks = attributeCallbacks;
    }

    /**
     * @return the formatBeanId
     */
    public String getFormatBeanId() {
        return formatBeanId;
    }

    /**
     * @param formatBeanId the formatBeanId to set
     */
    public void setFormatBeanId(String formatBeanId) {
        this.formatBeanId = formatBeanId;
    }

    /**
     * Defines if time should be displayed in field componentRef. Ex.: case of DataTime attribute<br>
     * True: show date and time in componentRef<br>
     * False: show only date in componentRef
     * 
     * @return the renderTimeInd
     */
    public boolean getRenderTimeInd() {
        return renderTimeInd;
    }

    /**
     * Defines if time should be displayed in field componentRef. Ex.: case of DataTime attribute<br>
     * True: show date and time in componentRef<br>
     * False: show only date in componentRef
     * 
     * @param renderTimeInd the renderTimeInd to set
     */
    public void setRenderTimeInd(boolean renderTimeInd) {
        this.renderTimeInd = renderTimeInd;
    }

}
