/*
 * Builds the option list for a parent select component from a code/value lookup once Facelets has
 * populated this component. onComponentPopulated calls createValue, which reads the lookup name,
 * the optional no-selection label and the sort flag (each cached in a field after its first read
 * from an attribute or binding). It then fetches the lookup entries and stores the resulting
 * SelectItem list through the superclass setter, because the public setValue and a "value" binding
 * are both refused. The parent must be a ValueHolder, and its converter turns each code into the
 * item value. The cached attributes are carried across requests by saveState and restoreState.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.jsf.converters.NullableStringConverter;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.LookupUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItems;
import javax.faces.component.ValueHolder;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.faces.model.SelectItem;

/**
 * Displays a set of choices that are defined in a lookup
 */
@CanInvoke
public class CodeValueLookupItems extends UISelectItems implements FaceletComponentHandler {

    public static final String COMPONENT_TYPE    = "com.belvodex.ipb.jsf.components.CodeValueLookupItems";

    /**
     * Fallback for both getSortByCode variants when neither the field nor the sortByCode binding
     * gives a value, so sorting stays off unless it is requested.
     */
    private Boolean DEFAULT_SORT_BY_CODE = Boolean.FALSE;

    private String lookupName;
    private String noSelectionLabel;
    private Boolean sortByCode;

    @Override
    public void setValue(Object value) {
        // The item list is built from the lookup and passed to super.setValue in
        // onComponentPopulated, so direct assignment is rejected.
        throw new UnsupportedOperationException("value");
    }

    @Override
    public void setValueBinding(String name, ValueBinding binding) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        // A "value" binding is refused for the same reason as setValue; other bindings such as
        // lookupName, noSelectionLabel or sortByCode pass through.
        if (name.equals("value")) {
            throw new IllegalArgumentException("value");
        }
        super.setValueBinding(name, binding);
    }

    /**
     * Uses the directly set name if present; otherwise it evaluates the lookupName binding and
     * caches the result, so later binding changes go unseen, while a null result is evaluated
     * again on the next call.
     */
    public String getLookupName(FacesContext context) {
        if (lookupName == null) {
            ValueBinding vb = getValueBinding("lookupName");
            lookupName = (String)(vb != null ? vb.getValue(context) : null);
        }
        return lookupName;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public String getNoSelectionLabel(FacesContext context) {
        if (noSelectionLabel == null) {
            ValueBinding vb = getValueBinding("noSelectionLabel");
            noSelectionLabel = (String)(vb != null ? vb.getValue(context) : null);
        }
        return noSelectionLabel;
    }

    public void setNoSelectionLabel(String nullLabel) {
        this.noSelectionLabel = nullLabel;
    }

    @Override
    public void onComponentCreated(FacesContext context, UIComponent parent) {
    }

    @Override
    public void onComponentPopulated(FacesContext context, UIComponent parent) {
        // Runs after Facelets has applied attributes, so the lookup name and label are available
        // when the list is built.
        super.setValue(createValue(context, parent));
    }

    /**
     * An existing value is reused without querying the lookup again, for example one set by an
     * earlier call. Otherwise the list starts with the no-selection item when a label exists,
     * followed by one item per lookup entry.
     */
    private Object createValue(FacesContext context, UIComponent parent) {
        if (getValue() != null) {
            return getValue();
        }
        List<SelectItem> items = new ArrayList<SelectItem>();
        String noSelectionLabel = getNoSelectionLabel(context);
        if (noSelectionLabel != null) {
            items.add(getNoSelectionItem(noSelectionLabel));
            // Runs only when a no-selection entry is added; without a label the parent's converter
            // is left untouched.
            assignNullableConverter(parent);
        }
        for (CodeValue codeValue : getLookupValues(context)) {
            items.add(getConvertedItem(context, parent, codeValue));
        }

        return items;
    }

    /**
     * Limits the diagnostic path: once the buffer passes 300 characters no more ancestors are
     * appended, though the last segment written can run past the limit.
     */
    private static final int MSG_COMPONENT_MAX_PATH_LEN = 300;

    private String getPathToComponent(UIComponent component) {
        if (component == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer();
        getPathToComponent(component, buf);
        return buf.toString();
    }

    /**
     * Appends "id (class name)" for the component and then recurses into its parent, giving a
     * child-to-root chain such as "items (class A) : form1 (class B)".
     */
    private void getPathToComponent(UIComponent component, StringBuffer buf) {
        if (component == null) {
            return;
        }
        if (buf.length() > MSG_COMPONENT_MAX_PATH_LEN) {
            return;
        }
        if (buf.length() > 0) {
            buf.append(" : ");
        }
        buf.append(component.getId()).append(" (").append(component.getClass()).append(")");

        getPathToComponent(component.getParent(), buf);
    }

    /**
     * When sorting is off, the collection is returned in the order LookupUtil gives it; otherwise
     * a copy is sorted and returned.
     */
    private Collection<CodeValue> getLookupValues(FacesContext context) {
        LookupContext lookup = LookupUtil.codeValueLookupContext(getLookupName(context));
        Collection<CodeValue> items = LookupUtil.getItems(lookup, null);
        // Sorting follows the directly set attribute, else its binding, or the false default when unset.
        if (!getSortByCode(context)) {
            return items;
        }
        List<CodeValue> list = new ArrayList<CodeValue>(items);
        Collections.sort(list, new Comparator<CodeValue>() {
            @Override
            public int compare(CodeValue arg0, CodeValue arg1) {
                // Codes are compared untrimmed and lexicographically, so "B10" sorts before "B2"
                // and a code with a leading space sorts ahead of letters and digits.
                return arg0.getCode().compareTo(arg1.getCode());
            }
        });
        return list;
    }

    private SelectItem getNoSelectionItem(String nullSelectionLabel) {
        // No value is set, so this item's value is null and stands for the empty choice.
        SelectItem item = new SelectItem();
        item.setLabel(nullSelectionLabel);
        return item;
    }

    private SelectItem getConvertedItem(FacesContext context, UIComponent parent, CodeValue codeValue) {
        // The exception message carries the ancestor chain from getPathToComponent, which shows
        // where the misplaced tag sits.
        if (!ValueHolder.class.isAssignableFrom(parent.getClass())) {
            throw new IllegalArgumentException("Must be placed inside a value holder: " + getPathToComponent(parent));
        }
        String code = codeValue.getCode().trim();
        ValueHolder parentInput = (ValueHolder)parent;
        Converter converter = parentInput.getConverter();

        // With a converter, the trimmed code becomes the parent's value type, e.g. an integer
        // converter turns " 7 " into 7. Without a converter the trimmed string itself is the
        // value. The label is the trimmed lookup value.
        Object value = converter != null ? converter.getAsObject(context, parent, code) : code;
        return new SelectItem(value, codeValue.getValue().trim());
    }

    private void assignNullableConverter(UIComponent parent) {
        if (!ValueHolder.class.isAssignableFrom(parent.getClass())) {
            throw new IllegalArgumentException("Must be placed inside a value holder: " + getPathToComponent(parent));
        }
        ValueHolder parentInput = (ValueHolder)parent;
        Converter converter = parentInput.getConverter();
        // An existing converter on the parent is kept; the nullable string converter is installed
        // only when none is set.
        if (converter == null) {
            parentInput.setConverter(new NullableStringConverter());
        }
    }

    /**
     * Caches like the other getters, but a missing or null binding falls back to the default,
     * which is stored, so the binding is evaluated at most once until the field is reset.
     */
    public Boolean getSortByCode(FacesContext context) {
        if (sortByCode == null) {
            ValueBinding vb = getValueBinding("sortByCode");
            Boolean v = vb != null ? (Boolean)vb.getValue(getFacesContext()) : null;
            sortByCode = v != null ? v : DEFAULT_SORT_BY_CODE;
        }
        return sortByCode;
    }

    public void setSortByCode(Boolean sortByCode) {
        this.sortByCode = sortByCode;
    }

    /**
     * Reads only the field and the default; unlike the context variant it never evaluates the
     * binding.
     */
    public Boolean getSortByCode() {
        return sortByCode != null ? sortByCode : DEFAULT_SORT_BY_CODE;
    }

    @Override
    public Object saveState(FacesContext context) {
        // Slot order must match restoreState: superclass state, label, sort flag, lookup name.
        // Cached binding results are saved as well, so they are not re-evaluated after a restore.
        Object[] values = new Object[4];
        values[0] = super.saveState(context);
        values[1] = this.noSelectionLabel;
        values[2] = this.sortByCode;
        values[3] = this.lookupName;
        return values;
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[])state;
        super.restoreState(context, values[0]);
        this.noSelectionLabel = (String)values[1];
        this.sortByCode = (Boolean)values[2];
        this.lookupName = (String)values[3];
    }
}
