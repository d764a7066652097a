/*
 * Builds the select-item list for its parent input from a lookup and stores it as the component's
 * own value, so the value cannot be set or bound from outside. onComponentPopulated calls
 * createValue. createValue finds a LookupContext, either from the parent's valueBean/valueProperty
 * attributes or from the parent itself, then fetches code/value pairs through LookupUtil,
 * optionally sorts them by code and converts each code with the parent's converter. An optional
 * no-selection entry goes first, and it installs a NullableStringConverter on a parent that has
 * none. noSelectionLabel and sortByCode live in local fields or bindings and are carried between
 * requests by saveState/restoreState.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.jsf.converters.NullableStringConverter;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.JsfInternal;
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
 * JSF component that adds the lookup values
 * to the JSF component tree at runtime.
 * 
 * @see UISelectItems
 */
@CanInvoke
public class LookupItems extends UISelectItems implements FaceletComponentHandler {
	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.LookupItems";
	
	/**
	 * Fallback for both sortByCode getters when neither the local field nor a binding supplies a
	 * value.
	 */
	private Boolean DEFAULT_SORT_BY_CODE = false;
		
	private String noSelectionLabel;
	private Boolean sortByCode;
	
	@Override
	public void setValue(Object value) {
		// The item list is computed in onComponentPopulated and written through super.setValue, so
		// callers may not supply one.
		throw new UnsupportedOperationException("value");
	}

	@Override
	public void setValueBinding(String name, ValueBinding binding) {
		if (name == null) {
			throw new NullPointerException("name");
		}
		// A value binding is rejected for the same reason setValue throws; other attributes bind
		// normally.
		if (name.equals("value")) {
			throw new IllegalArgumentException("value");
		}	
		super.setValueBinding(name, binding);
	}

    public String getNoSelectionLabel(FacesContext context) {
        // The local field wins over a noSelectionLabel binding; null from both means no empty
        // entry is added.
        if (noSelectionLabel != null) {
            return noSelectionLabel;
        }
        ValueBinding vb = getValueBinding("noSelectionLabel");
        return (String) (vb != null ? vb.getValue(context) : null);
    }

	public void setNoSelectionLabel(String nullLabel) {
		this.noSelectionLabel = nullLabel;
	}
	
	private Object getLookupDataContext(FacesContext context) {
		ValueBinding vb = this.getValueBinding("lookupDataContext");
		if (vb == null) {
			return null;
		}
		return vb.getValue(context);
	}
	
	public void onComponentCreated(FacesContext context, UIComponent parent) {
	}
	
	public void onComponentPopulated(FacesContext context, UIComponent parent) {
		// Goes through super.setValue because this class's own setValue always throws.
		super.setValue(this.createValue(context, parent));
	}

	private Object createValue(
			FacesContext context, 
			UIComponent parent) {
	    Object lookupDataContext = this.getLookupDataContext(context);
		// With no data context, a list already built on an earlier call is reused; when a data
		// context is present the lookup always runs again.
		if (lookupDataContext == null && this.getValue() != null) {
		    return this.getValue();
		}
	
		Object valueBean = parent.getAttributes().get("valueBean");
		String valueProperty = (String) parent.getAttributes().get("valueProperty");
		LookupContext lookupContext;
		// An explicit bean/property pair on the parent takes precedence; otherwise the lookup is
		// derived from the parent component.
		if ( (valueBean != null) && (valueProperty != null) ) {
			lookupContext = LookupUtil.getLookupContext(
				valueBean.getClass(), valueProperty);			
		} else {
			lookupContext = LookupUtil.getLookupContext(context, parent);
		}
		if (lookupContext == null) {
			throw new IllegalArgumentException(
				"Not a valid lookup: " +
				JsfInternal.getPathToComponent(parent));
		}
		List<SelectItem> items = new ArrayList<SelectItem>();

		String noSelectionLabel = this.getNoSelectionLabel(context);
		if (noSelectionLabel != null) {
			// Added before any lookup item so it heads the list; the SelectItem carries only a
			// label, so its value stays null.
			SelectItem item = this.getNoSelectionItem(noSelectionLabel);
			items.add(item);
			// Done before the loop, so on a parent without a converter the codes below are
			// converted by the NullableStringConverter set here.
			this.assignNullableConverter(parent);
		}
		
		for (CodeValue codeValue : getLookupValues(lookupDataContext, lookupContext)) {
			items.add(this.getConvertedItem(context, parent, codeValue));
		}
		return items;
	}

	private Collection<CodeValue> getLookupValues(Object lookupDataContext,
			LookupContext lookupContext) {
		Collection<CodeValue> items = LookupUtil.getItems(
                lookupContext, lookupDataContext);
		// This reads the local field, then the "sortByCode" binding, and defaults to false.
		if (!getSortByCode(getFacesContext())) {
			return items;
		}
		// Copied into a list because Collections.sort needs one; codes compare as untrimmed
		// strings, so "10" sorts before "9".
		List<CodeValue> list = new ArrayList<CodeValue>(items); 
		Collections.sort(list, new Comparator<CodeValue>() {
			@Override
			public int compare(CodeValue arg0, CodeValue arg1) {
				return arg0.getCode().compareTo(arg1.getCode());
			}
		});
		return list;
	}
	
	private SelectItem getNoSelectionItem(String nullSelectionLabel){
		SelectItem item = new SelectItem();
		item.setLabel(nullSelectionLabel);
		return item;
	}

	private SelectItem getConvertedItem(
			FacesContext context,
			UIComponent parent, 
			CodeValue codeValue) {
		// Checked for each item: the parent must be able to hold a converter and a value.
		if (!ValueHolder.class.isAssignableFrom(parent.getClass())) {
			throw new IllegalArgumentException(
					"Must be placed inside a value holder: " +
					JsfInternal.getPathToComponent(parent)); 
		}
		// Code and label are both trimmed, e.g. code " 01 " is converted as "01".
		String code = codeValue.getCode().trim(); 	
		ValueHolder parentInput = (ValueHolder) parent;
		Converter converter = parentInput.getConverter(); 
		Object value = (converter != null ? converter.getAsObject(context, parent, code) : code);
	    return new SelectItem(value, codeValue.getValue().trim());
	}

	
	private void assignNullableConverter(
			UIComponent parent) {
		if (!ValueHolder.class.isAssignableFrom(parent.getClass())) {
			throw new IllegalArgumentException(
					"Must be placed inside a value holder: " +
					JsfInternal.getPathToComponent(parent)); 
		}
		ValueHolder parentInput = (ValueHolder) parent;
		Converter converter = parentInput.getConverter(); 
		// A converter already on the parent is left untouched.
		if (converter == null) {
			parentInput.setConverter(new NullableStringConverter());
		}
	}
	

    /**
     * Unlike the no-argument getter, this also consults a sortByCode binding before the default.
     */
    public Boolean getSortByCode(FacesContext context) {
        if (sortByCode != null) {
            return sortByCode;
        }
        ValueBinding vb = this.getValueBinding("sortByCode");
        Boolean v = vb != null ? (Boolean) vb.getValue(this.getFacesContext()) : null;
        return (v != null ? v : DEFAULT_SORT_BY_CODE);
    }
    
    public void setSortByCode(Boolean sortByCode) {
        this.sortByCode = sortByCode;
    }
    
    /**
     * Reads only the local field and ignores any sortByCode binding.
     */
    public Boolean getSortByCode() {
        return (sortByCode != null ? sortByCode : DEFAULT_SORT_BY_CODE);
    }
	
	public Object saveState(FacesContext context) {
		// Slot order must match restoreState: parent state, noSelectionLabel, sortByCode.
		Object[] values = new Object[3];
		values[0] = super.saveState(context);
		values[1] = noSelectionLabel;
		values[2]= sortByCode;
		return values;
	}
	
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		noSelectionLabel = (String) values[1];
		sortByCode = (Boolean) values[2];
	}

}
