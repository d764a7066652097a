/*
 * Describes one document-generation field as a serializable bean: its label, data type, entity
 * path, display flags, validations, lookup settings and repeatable sections. Lookup fields form a
 * tree through dependentFields, and getReRenderList walks that tree depth-first to build the
 * prefixed names of visible dependents, caching the list on the first call. The field and each
 * nested Validation keep a locale-to-text map whose lookup falls back to the plain label or
 * message when the locale is empty or has no non-empty entry. RepeatableField groups child fields
 * under a section and is held in the repeatableFields map.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class FieldMetadata implements Serializable {

    /**
     * Static logger shared by this class and the static nested Validation, which has no logger of
     * its own.
     */
    private static final Logger LOG = LoggerFactory.getLogger(FieldMetadata.class);

    /**
     * fields dataType
     */
    @Internal
    public enum DataType {
        Boolean,
        String,
        Integer,
        Number,
        Money,
        Date,
        Email,
        Lookup,
        Signature,
        Image,
        DeepLookup,
        RichText,
        Text,
        Button,
        Object
    }

    /**
     * rule
     */
    @Internal
    public enum ValidationRule {
        length,
        range,
        regex
    }

    /**
     * validation
     */
    @Internal
    public static class Validation implements Serializable {
        /**
         * The rule decides how arg1 to arg3 are read; constructors fill the args by position and
         * leave the rest null.
         */
        private ValidationRule rule;
        private Object arg1;
        private Object arg2;
        private Object arg3;
        private String validationMessage;
        private String validationLabel;
        /**
         * Map from locale code to message text; it is final and exposed live by the no-argument
         * getter.
         */
        private final HashMap<String, String> localizedMessage = new HashMap<>();

        /**
         * A null or empty locale code is logged and dropped, so this setter never stores an empty
         * key; a null message is still stored.
         */
        public void setLocalizedMessage(String localeCd, String message) {
            if (StringUtils.isEmpty(localeCd)) {
                LOG.warn("{}: Error, empty localeCd ignored: {}", this, message);
                return;
            }
            localizedMessage.put(localeCd, message);
        }

        /**
         * Returns the stored message only when it is non-empty, otherwise validationMessage; with
         * {"de"="Pflicht"}, "de" gives "Pflicht" while "fr", "" or null give validationMessage.
         */
        public String getLocalizedMessage(String localeCd) {
            if (StringUtils.isEmpty(localeCd)) {
                return validationMessage;
            }
            String message = localizedMessage.get(localeCd);
            if (StringUtils.isNotEmpty(message)) {
                return message;
            }
            return validationMessage;
        }

        @Override
        public String toString() {
            return "FieldMetadata.Validation[rule=" + rule + ", validationMessage=" + validationMessage + "]";
        }

        public Validation() {
        }

        public Validation(ValidationRule rule) {
            this.rule = rule;
        }

        /**
         * For the regex rule the single argument is also copied into arg3, so code reading arg3
         * for regex finds it whether this or the four-argument constructor was used.
         */
        public Validation(ValidationRule rule, final Object arg1) {
            this.rule = rule;
            this.arg1 = arg1;
            if (rule == ValidationRule.regex) {
                this.arg3 = arg1;
            }
        }

        public Validation(ValidationRule rule, final Object arg1, final Object arg2) {
            this.rule = rule;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }

        public Validation(ValidationRule rule, final Object arg1, Object arg2, Object arg3) {
            this.rule = rule;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public ValidationRule getRule() {
            return rule;
        }

        public void setRule(ValidationRule rule) {
            this.rule = rule;
        }

        public Object getArg1() {
            return arg1;
        }

        public void setArg1(Object arg1) {
            this.arg1 = arg1;
        }

        public Object getArg2() {
            return arg2;
        }

        public void setArg2(Object arg2) {
            this.arg2 = arg2;
        }

        public Object getArg3() {
            return arg3;
        }

        public void setArg3(Object arg3) {
            this.arg3 = arg3;
        }

        public String getValidationMessage() {
            return validationMessage;
        }

        public void setValidationMessage(String validationMessage) {
            this.validationMessage = validationMessage;
        }

        public String getValidationLabel() {
            return validationLabel;
        }

        public void setValidationLabel(String validationLabel) {
            this.validationLabel = validationLabel;
        }

        /**
         * Changes made through the returned map bypass the empty-locale check in
         * setLocalizedMessage.
         */
        public HashMap<String, String> getLocalizedMessage() {
            return localizedMessage;
        }
    }

    /**
     * Kept as a primitive int: getOrderNr boxes it, and setOrderNr unboxes its Integer argument,
     * so passing null throws NullPointerException.
     */
    private int orderNr;
    /**
     * Set for lookup fields; read only through its accessors here.
     */
    private LookUpInfo lookupInfo; // Lookup Info for lookup fields

    private String label;
    private DataType dataType;

    private String pathToEntityField;
    private boolean readOnlyInd;
    private boolean hiddenInd;
    private boolean mandatoryInd;
    private boolean suppressSellcheck;

    private int maxLength;
    private Object defaultValue;
    private boolean useConverterInd;
    private String converterName;
    private String labelConverterLookupName;
    private String uiHints;

    public LookUpInfo getLookupInfo() {
        return lookupInfo;
    }

    public void setLookupInfo(LookUpInfo lookupInfo) {
        this.lookupInfo = lookupInfo;
    }

    /**
     * Returns the protected name field declared further down, which subclasses may set directly.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDeliveryChannelCd() {
        return deliveryChannelCd;
    }

    public void setDeliveryChannelCd(String deliveryChannelCd) {
        this.deliveryChannelCd = deliveryChannelCd;
    }

    public Integer getOrderNr() {
        return orderNr;
    }

    public void setOrderNr(Integer orderNr) {
        this.orderNr = orderNr;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public String getPathToEntityField() {
        return pathToEntityField;
    }

    public void setPathToEntityField(String pathToEntityField) {
        this.pathToEntityField = pathToEntityField;
    }

    public void setReadOnlyInd(boolean readOnlyInd) {
        this.readOnlyInd = readOnlyInd;
    }

    public boolean isReadOnlyInd() {
        return readOnlyInd;
    }

    public boolean isHiddenInd() {
        return hiddenInd;
    }

    public void setHiddenInd(boolean hiddenInd) {
        this.hiddenInd = hiddenInd;
    }

    public boolean isMandatoryInd() {
        return mandatoryInd;
    }

    public void setMandatoryInd(boolean mandatoryInd) {
        this.mandatoryInd = mandatoryInd;
    }

    public boolean isSuppressSellcheck() {
        return suppressSellcheck;
    }

    public void setSuppressSellcheck(boolean suppressSellcheck) {
        this.suppressSellcheck = suppressSellcheck;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        // Produces text such as "FieldMetadata[Street:street=address.street]", using the runtime
        // subclass name when subclassed.
        return getClass().getSimpleName() + "[" + label + ":" + name + "=" + pathToEntityField + "]";
    }

    //----- Lookup processing starts here ------------------------------------------------------------------

    private boolean dependsOnLookup;
    /**
     * setParentField and getDependentFields are separate links: setting a parent does not add this
     * field to the parent's dependentFields, so both sides must be set by the caller.
     */
    private String parentLookupName;
    private FieldMetadata parentField;
    private LookUpResults lookupData;
    /**
     * Final and exposed live; callers add dependents through the getter, and getReRenderList reads
     * this list on its first call.
     */
    private final List<FieldMetadata> dependentFields = new ArrayList<>();
    private String deliveryChannelCd;

    public boolean isDependsOnLookup() {
        return dependsOnLookup;
    }

    public void setDependsOnLookup(boolean dependsOnLookup) {
        this.dependsOnLookup = dependsOnLookup;
    }

    public FieldMetadata getParentField() {
        return parentField;
    }

    public void setParentField(FieldMetadata parentField) {
        this.parentField = parentField;
    }

    public String getParentLookupName() {
        return parentLookupName;
    }

    public void setParentLookupName(String lookupName) {
        this.parentLookupName = lookupName;
    }

    public LookUpResults getLookupData() {
        return lookupData;
    }

    public void setLookupData(LookUpResults lookupData) {
        this.lookupData = lookupData;
    }

    public List<FieldMetadata> getDependentFields() {
        return dependentFields;
    }

    /**
     * Stays null until the first getReRenderList call and is then returned as is, so the prefix of
     * that first call is kept and later changes to dependentFields are not seen.
     */
    private ArrayList<String> reRenderFields = null;
    private boolean extendedLookupExpression;

    /**
     * A null prefix is treated as "". Example: this field has dependents B (visible) and C
     * (hidden), and B has dependent D; prefix "form:" gives ["form:B", "form:D"], since a hidden
     * field is skipped together with its whole subtree.
     */
    public List<String> getReRenderList(final String prefix) {
        if (reRenderFields != null) {
            return reRenderFields;
        }

        String prefix2;
        if (prefix == null) {
            prefix2 = "";
        } else {
            prefix2 = prefix;
        }

        ArrayList<String> render = new ArrayList<>();

        // names of fields already visited, used to detect circular dependencies
        LinkedHashSet<String> recursionGuard = new LinkedHashSet<>();
        getAllDependentFields(prefix2, render, this, recursionGuard);
        reRenderFields = render;
        return reRenderFields;
    }

    /**
     * Pre-order depth-first walk that appends prefix plus name for each visible dependent not seen
     * before. Fields are matched by name, not identity, so a second field with an already seen
     * name is logged as circular and skipped.
     */
    protected void getAllDependentFields(final String prefix, final ArrayList<String> render, final FieldMetadata field,
            final LinkedHashSet<String> recursionGuard) {
        // The current field's name is recorded first, so a dependent that points back to it is
        // reported instead of looping forever.
        recursionGuard.add(field.getName());
        for (FieldMetadata f : field.getDependentFields()) {
            if (f.isHiddenInd()) {
                continue;
            }
            String compName = prefix + f.getName();
            // A repeated name is logged and skipped, so cycles end and each name appears in render
            // at most once.
            if (recursionGuard.contains(f.getName())) {
                LOG.error(
                        "Warning, Docgen Mapping contains circular lookup definition. Field={} is already added, please check if you define a child field that depends on its grandparent field (parent={}, root field=[{}])",
                        f, field, recursionGuard.iterator().next());
                continue;
            }
            // Marked before recursing so that deeper levels already see this name.
            recursionGuard.add(f.getName());
            render.add(compName);
            if (f.getDependentFields() != null) {
                getAllDependentFields(prefix, render, f, recursionGuard);
            }
        }
    }

    /**
     * Set through setPathToLookupEntity but read through getPathToLookupProperty.
     */
    private String pathToLookupEntity;

    public String getPathToLookupProperty() {
        return pathToLookupEntity;
    }

    public void setPathToLookupEntity(String pathToLookupEntity) {
        this.pathToLookupEntity = pathToLookupEntity;
    }

    public boolean isUseConverterInd() {
        return useConverterInd;
    }

    public void setUseConverterInd(boolean useConverterInd) {
        this.useConverterInd = useConverterInd;
    }

    public String getConverterName() {
        return converterName;
    }

    public void setConverterName(String converterName) {
        this.converterName = converterName;
    }

    public String getLabelConverterLookupName() {
        return labelConverterLookupName;
    }

    public void setLabelConverterLookupName(String labelConverterLookupName) {
        this.labelConverterLookupName = labelConverterLookupName;
    }

    /**
     * Final list exposed live; validations are added through the getter.
     */
    private final List<Validation> validations = new ArrayList<>();

    public List<Validation> getValidations() {
        return validations;
    }

    @Internal
    public static class RepeatableField implements Serializable {
        private String name;
        private String sectionName;
        private String fullPath;
        private FieldMetadata parentField;
        /**
         * Set only through its setter; nothing in this class reads it.
         */
        private Object parentFieldValue;

        public RepeatableField(String fieldName, String fullSectionName, String fullPath) {
            this.name = fieldName;
            this.sectionName = fullSectionName;
            this.fullPath = fullPath;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String name) {
            this.sectionName = name;
        }

        public FieldMetadata getParentField() {
            return parentField;
        }

        public void setParentField(FieldMetadata parentField) {
            this.parentField = parentField;
        }

        public Object getParentFieldValue() {
            return parentFieldValue;
        }

        public void setParentFieldValue(Object parentFieldValue) {
            this.parentFieldValue = parentFieldValue;
        }

        private final List<FieldMetadata> repChildFields = new ArrayList<>();
        private String mappingExpression;

        public List<FieldMetadata> getRepChildFields() {
            return repChildFields;
        }

        public String getMappingExpression() {
            return mappingExpression;
        }

        public void setMappingExpression(String mappingExpression) {
            this.mappingExpression = mappingExpression;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear search in list order that returns the first child whose name equals fieldName; it
         * returns null for a null argument or no match, and a child with a null name never
         * matches.
         */
        public FieldMetadata getRepChildField(String fieldName) {
            if (fieldName == null) {
                return null;
            }
            for (FieldMetadata field : repChildFields) {
                if (fieldName.equals(field.getName())) {
                    return field;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return "RepeatableField[" + fullPath + "]";
        }
    }

    /**
     * Final map exposed live; entries are added by callers through the getter.
     */
    private final Map<String, RepeatableField> repeatableFields = new HashMap<>();

    public Map<String, RepeatableField> getRepeatableFields() {
        return repeatableFields;
    }

    private String cssStyle;

    public String getCssStyle() {
        return cssStyle;
    }

    /**
     * Joins the two styles with "; ": cssStyle "color:red" plus "bold" gives "color:red; bold". A
     * null addStyle returns cssStyle, a null cssStyle returns addStyle, and empty strings get no
     * special handling.
     */
    public String getCssStyle(String addStyle) {
        if (addStyle == null) {
            return cssStyle;
        } else {
            if (cssStyle == null) {
                return addStyle;
            } else {
                return cssStyle + "; " + addStyle;
            }
        }
    }

    public void setCssStyle(String style) {
        this.cssStyle = style;
    }

    protected String name;

    private final HashMap<String, String> localizedLabel = new HashMap<>();

    /**
     * Unlike Validation.setLocalizedMessage, an empty or null locale is logged but still stored;
     * getLocalizedLabel never reads that entry because an empty locale returns label directly.
     */
    public void setLocalizedLabel(String localeCd, String label) {
        if (StringUtils.isEmpty(localeCd)) {
            LOG.warn("{}: Error, empty localeCd ignored: {}", this, label);
        }
        localizedLabel.put(localeCd, label);
    }

    /**
     * Same fallback as Validation.getLocalizedMessage; the local variable shadows the field, so
     * the last step reads this.label.
     */
    public String getLocalizedLabel(String localeCd) {
        if (StringUtils.isEmpty(localeCd)) {
            return label;
        }
        String label = localizedLabel.get(localeCd);
        if (StringUtils.isNotEmpty(label)) {
            return label;
        }
        return this.label;
    }

    public String getUiHints() {
        return uiHints;
    }

    public void setUiHints(String uiHints) {
        this.uiHints = uiHints;
    }

    /**
     * Independent of the uiHints string; nothing in this class fills the map from it.
     */
    private final Map<String, String> uiHintsMap = new HashMap<>();

    public Map<String, String> getUiHintsMap() {
        return uiHintsMap;
    }

    public boolean isExtendedLookupExpression() {
        return extendedLookupExpression;
    }

    public void setExtendedLookupExpression(boolean extendedLookupExpression) {
        this.extendedLookupExpression = extendedLookupExpression;
    }
}
