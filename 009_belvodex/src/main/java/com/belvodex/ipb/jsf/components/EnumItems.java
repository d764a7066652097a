/*
 * Builds the option list for a select component whose value is bound to an enum, and derives the
 * enum class from the parent's "value" binding. When the Facelet handler reports the component
 * populated, the items are computed and stored as this component's value. If no lookup data
 * context is bound, later populates reuse that stored list. When lookup data is found for the
 * parent, it narrows, orders and relabels the enum constants; otherwise every constant from
 * EnumUtil is offered, with an optional no-selection entry first. The parent also gets an enum
 * name converter if it has none.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.util.EnumUtil;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.LookupUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItems;
import javax.faces.component.ValueHolder;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.el.ValueBinding;
import javax.faces.model.SelectItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class EnumItems extends UISelectItems implements FaceletComponentHandler
{
	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.EnumItems";

	private Logger log = LoggerFactory.getLogger(getClass());
	private String noSelectionLabel;

	/**
	 * You should not invoke this method
	 */
	public void setValue( Object value )
	{
		// The value is only filled internally through super.setValue in onComponentPopulated, so
		// callers cannot replace the computed list.
		throw new UnsupportedOperationException("value");
	}

	public void setValueBinding( String name, ValueBinding vb )
	{
		if ( name == null )
			throw new NullPointerException("name");

		// Binding "value" is rejected for the same reason; every other attribute, such as
		// noSelectionLabel or lookupDataContext, goes through to the superclass.
		if ( name.equals("value") )
			throw new IllegalArgumentException("value");

		super.setValueBinding(name, vb);
	}

	public String getNoSelectionLabel( FacesContext ctx )
	{
		// A local value, set through the setter or restored from state, wins over the
		// "noSelectionLabel" binding; with neither, no no-selection item is built.
		if (noSelectionLabel != null)
			return noSelectionLabel;

		ValueBinding vb = getValueBinding("noSelectionLabel");
		return (String) (vb != null ? vb.getValue(ctx) : null);
	}

	public void setNoSelectionLabel( String nullLabel )
	{
		this.noSelectionLabel = nullLabel;
	}
	
	private Object getLookupDataContext( FacesContext ctx )
	{
		ValueBinding vb = getValueBinding("lookupDataContext");
		if (vb == null)
		{
			return null;
		}
		
		return vb.getValue(ctx);
	}

	@Override
	public void onComponentCreated(FacesContext ctx, UIComponent parent) {
	}

	public void onComponentPopulated(FacesContext ctx, UIComponent parent )
	{
		super.setValue(createValue(ctx, parent));
	}

	private Object createValue( FacesContext ctx, UIComponent parent )
	{
		Object lookupDataContext = getLookupDataContext(ctx);
		// Without a lookup data context the first computed list is kept, so later populates do not
		// rebuild it; with one, the list is rebuilt every time.
		if (lookupDataContext == null && getValue() != null)
		{
			return getValue();
		}

		// Checked before building items because the converter below is set on the parent as a
		// ValueHolder.
		if (!ValueHolder.class.isAssignableFrom(parent.getClass()))
		{
			throw new IllegalArgumentException("Must be placed inside a value holder");
		}
		Collection<SelectItem> items = getItems(ctx, parent);

		ValueHolder parentInput = (ValueHolder) parent;
		// A converter the page already set is kept; only an absent one is replaced by the enum
		// name converter.
		if (parentInput.getConverter() == null)
		{
			Class enumClass = getEnumClass(ctx, parent);

			parentInput.setConverter(new Converter(enumClass));
		}

		return items;
	}

	private Collection<SelectItem> getItems( FacesContext ctx, UIComponent parent )
	{
		String noSelectionLabel = getNoSelectionLabel(ctx);
		SelectItem noSelectionItem = noSelectionLabel != null
			? getNoSelectionItem(noSelectionLabel) : null;

		Collection<SelectItem> enumItems = getEnumItems(getEnumClass(ctx, parent), noSelectionItem);
		
		// An explicit valueBean plus valueProperty on the parent picks the lookup by bean class
		// and property; if either is missing, LookupUtil resolves it from the parent component
		// itself.
		Object valueBean = parent.getAttributes().get("valueBean");
		String valueProperty = (String)parent.getAttributes().get("valueProperty");
		
		LookupContext lookContext  = null;
		
		if(valueBean != null && valueProperty != null)
		{
		    lookContext = LookupUtil.getLookupContext(valueBean.getClass(), valueProperty);
		}
		else 
		{
		    lookContext = LookupUtil.getLookupContext(ctx, parent);
		}
		
		if (lookContext == null)
		{
			return enumItems;
		}

		// The result follows the lookup order, not the enum order, and keeps only codes that match
		// a constant name. Example: constants A, B, C and lookup codes "C "→"Cee", "X"→"Ex",
		// "A"→"Ay" give [no-selection if any, C "Cee", A "Ay"], while B and X are dropped. A
		// repeated code yields a repeated item.
		List<SelectItem> result = new ArrayList<SelectItem>();
		if (noSelectionItem != null)
		{
			result.add(noSelectionItem);
		}
		
	
		
		Collection<CodeValue> lookupData = LookupUtil.getItems(lookContext, this.getLookupDataContext(ctx));
		for ( CodeValue codeValue : lookupData )
		{
			// Codes and labels are trimmed before matching and display, so padded lookup codes
			// still match constant names.
			Enum e = findLookupValue(enumItems, codeValue.getCode().trim());
			if (e != null)
			{
				result.add(new SelectItem(e, codeValue.getValue().trim()));
			}	
		}

		return result;
	}

	/**
	 * Linear search by Enum.name(); it returns null when no constant matches, and the caller then
	 * skips that lookup row.
	 */
	private Enum findLookupValue( Collection<SelectItem> enumItems, String name )
	{
		for ( SelectItem item : enumItems )
		{
			Enum e = (Enum)item.getValue();
			// the no-selection item carries no value
			if (e != null && e.name().equals(name) )
			{
				return e;					
			}
		}

		return null;
	}

	private Class getEnumClass( FacesContext ctx, UIComponent parent )
	{
		ValueBinding vb = parent.getValueBinding("value");
		if (vb == null)
			throw new IllegalArgumentException("Not a valid enumerator");

		Class clazz = EnumUtil.getEnumClass(ctx, vb);
		if (clazz == null)
			throw new IllegalArgumentException("Not a valid enumerator");

		return clazz;
	}

	/**
	 * If the enum's bundle fails to load, the exception is only logged and the list holds just the
	 * no-selection item, or nothing.
	 */
	private Collection<SelectItem> getEnumItems( Class clazz, SelectItem noSelectionItem )
	{
		List<SelectItem> result = new ArrayList<SelectItem>();
		if (noSelectionItem != null)
		{
			result.add(noSelectionItem);
		}

		try
		{
			result.addAll(EnumUtil.getEnumItems(clazz));
		}
		catch ( IOException e )
		{
			log.warn("Cannot load the bundle for enumerator: {}", clazz.getName(), e);
		}

		return result;
	}

	private SelectItem getNoSelectionItem( String nullSelectionLabel )
	{
		// The item's value stays null, which is how findLookupValue and the converter's null
		// handling tell it apart.
		SelectItem result = new SelectItem();
		result.setLabel(nullSelectionLabel);
		return result;
	}

	@Override
	public Object saveState( FacesContext context )
	{
		// The slot order must match restoreState: superclass state first, then the local
		// noSelectionLabel.
		Object[] values = new Object[2];
		values[0] = super.saveState(context);
		values[1] = noSelectionLabel;

		return values;
	}

	@Override
	public void restoreState( FacesContext context, Object state )
	{
		Object[] values = (Object[])state;

		super.restoreState(context, values[0]);
		noSelectionLabel = (String)values[1];
	}

	@Internal
	public static class Converter implements javax.faces.convert.Converter, Serializable
	{
		private static final long serialVersionUID = 1172646759932L;

		private Class enumClass;

		/**
		 * Rejects non-enum classes; a null class fails here with NullPointerException.
		 */
		public Converter( Class enumClass)
		{
			if (!enumClass.isEnum())
				throw new IllegalArgumentException();

			this.enumClass = enumClass;
		}
		/**
		 * Maps a submitted string back to the constant whose name() equals it exactly; null or an
		 * unknown name gives null rather than a ConverterException.
		 */
		public Object getAsObject( FacesContext context, UIComponent component, String value ) throws ConverterException
		{
			if (value == null)
			{
				return null;
			}

			for ( Object constant : enumClass.getEnumConstants() )
			{
				Enum e = (Enum)constant;
				if (e.name().equals(value))
					return e;
			}

			return null;
		}

		public String getAsString( FacesContext context, UIComponent component, Object value ) throws ConverterException
		{
			// Inverse of getAsObject: a constant becomes its name() and null stays null, while a
			// non-enum value fails the cast.
			Enum e = (Enum)value;
			return e != null ? e.name() : null;
		}
	}
}
