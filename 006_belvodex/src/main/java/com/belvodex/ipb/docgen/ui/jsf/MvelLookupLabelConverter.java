/*
 * Finds lookup metadata for a property addressed by an MVEL path, and turns lookup values into
 * display labels. getLookupContext(String, Object) splits the path at its last dot and evaluates
 * the parent part with MVEL against the base object. It then asks the lookup resolver for the
 * context of the parent's runtime class and the final property name. getAsString uses that context
 * to build a label and falls back to the value's plain text. setLookupValue works on its own: it
 * finds a lookup input component by a generated id and copies its value into either the user field
 * map or the repeating field map.
 */
package com.belvodex.ipb.docgen.ui.jsf;

import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.core.RepeatingFieldInstance;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.ui.jsf.tag.UIDocgenBase;
import com.belvodex.ipb.jsf.converters.LookupLabelConverter;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.Serializable;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.convert.ConverterException;

import org.mvel2.MVEL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class used to find out lookup by bean/field names, using MVEL expressions.
 */
@CanInvoke
@CanExtend
public class MvelLookupLabelConverter implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(MvelLookupLabelConverter.class);

    /**
     * Locate the lookup value context.
     *
     * @param clazz
     *            entity bean type
     * @param property
     *            name of property
     * @return lookup objects resolver or null
     */
    public static LookupContext getLookupContext(final Class<?> clazz, final String property) {
        return BeanLookupUtil.getLookupResolver().resolveLookupContext(clazz, property);
    }

    /**
     * Locate the lookup value context.
     *
     * @param expression
     *            expression as in MVEL
     * @param base
     *            property parent
     * @return lookup objects resolver or null
     */
    public static LookupContext getLookupContext(final String expression, final Object base) {
        // For example, "order.customer.country" splits into parent "order.customer" and property
        // "country". With no dot the parent is null, the whole expression is the property, and
        // base itself is the owner.
        int delimit = expression.lastIndexOf(".");
        String expressionPartParent = null;
        if (delimit != -1) {
            expressionPartParent = expression.substring(0, delimit);
        }
        String expressionPartThis = expression.substring(delimit + 1);
        Class<?> lookupOwnerClass = null;
        try {
            Object parentValue = null;
            if (expressionPartParent != null) {
                parentValue = MVEL.eval(expressionPartParent, base);
            } else {
                parentValue = base;
            }
            // The runtime class is used, so a subclass's lookups are found. A null parent, or an
            // MVEL failure (which is logged), leaves the class null and yields a null context.
            if (parentValue != null) {
                lookupOwnerClass = parentValue.getClass();
            }
        } catch (Exception e) {
            LOG.error("Error, failed to get parent object type[{}]:", expressionPartParent, e);
        }
        if (lookupOwnerClass == null) {
            return null;
        }
        return getLookupContext(lookupOwnerClass, expressionPartThis);
    }

    /**
     * Null gives "". Without a lookup context, or when the converter returns no label, the value's
     * String.valueOf text is returned instead.
     */
    public static String getAsString(String expression, Object base, Object value) throws ConverterException {
        if (value == null) {
            return "";
        }
        LookupContext lookupContext = getLookupContext(expression, base);
        if (lookupContext == null) {
            return String.valueOf(value);
        }
        String s = LookupLabelConverter.convertToString(lookupContext, value);
        if (s != null) {
            return s;
        }
        return String.valueOf(value);
    }

    /**
     * Set Lookup value from UI component to Map collection
     * 
     * @param parent
     *            UI Parent component.
     * @param fieldMetaData
     *            Field Metada data.
     * @param userFields
     *            User field map container
     * @param repFields
     *            Rep field map container
     * @param lookupType
     *            Lookup type.
     */
    public static void setLookupValue(UIComponent parent, FieldMetadata fieldMetaData, Map<String, Object> userFields,
            Map<String, RepeatingField> repFields, UIDocgenBase.LookupType lookupType) {
        // The component id is "_field__" followed by the metadata name. If no such component is
        // found, both maps are left unchanged.
        String id = "_field__" + fieldMetaData.getName();
        UIInput component = (UIInput) parent.findComponent(id);
        if (component == null) {
            return;
        }
        if (UIDocgenBase.LookupType.SelectOneLookup == lookupType) {
            // The submitted value is preferred because it holds the raw request input before the
            // component's value is updated. getValue is used only when nothing was submitted.
            if (component.getSubmittedValue() != null) {
                userFields.put(fieldMetaData.getName(), component.getSubmittedValue());
            } else {
                userFields.put(fieldMetaData.getName(), component.getValue());
            }
        } else {
            // Any other lookup type is treated as multi-valued: the submitted value is cast to
            // String[], and each entry becomes a sub-field keyed by its index in a single
            // instance. For example, {"A","B"} becomes "0" → A and "1" → B. With nothing
            // submitted, a RepeatingField with no instances is still stored, replacing any earlier
            // entry under that key.
            String tableKey = fieldMetaData.getName();
            RepeatingField repField = new RepeatingField();
            repField.setKey(tableKey);
            String[] lstValues = null;
            if (component.getSubmittedValue() != null) {
                lstValues = (String[]) component.getSubmittedValue();
                RepeatingFieldInstance newInstance = repField.addNewInstance();
                Map<String, Field> subFields = newInstance.getSubFields();
                int i = 0;
                for (String value : lstValues) {
                    String key = String.valueOf(i);
                    Field field;
                    field = new Field();
                    field.setKey(key);
                    field.setValue(value);
                    subFields.put(key, field);
                    i++;
                }
            }
            repFields.put(tableKey, repField);
        }
    }
}
