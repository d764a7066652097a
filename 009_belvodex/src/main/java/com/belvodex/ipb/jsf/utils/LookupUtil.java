package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.model.SelectItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class LookupUtil {

	private static final Logger logger = LoggerFactory.getLogger(LookupUtil.class);

	/**
	 * Both groups are \S* and the first is greedy, so the split falls at the last dot: "#{a.b.c}"
	 * gives parent "a.b" and property "c". Expressions containing whitespace or no dot do not
	 * match.
	 */
	private static final Pattern EXPRESSION_PATTERN = Pattern.compile("#\\{(\\S*)\\.(\\S*)\\}");

	/**
	 * Resolves the {@link LookupContext} for the component's "value" binding. The
	 * {@link ValueBinding#getExpressionString()} must match an <code>EL</code> expression of the form
	 * #{parent.property}; otherwise null is returned. </br>
	 * Example:</br>
	 * #{myAjac.myBean.myAttr}. This expression is split into </br>
	 * #{myAjac.myBean} - the full parent expression </br>
	 * myAttr - the property of the parent </br>
	 * 
	 * @param context
	 *            faces context
	 * @param parent
	 *            component whose "value" binding is inspected
	 * @return resolved {@link LookupContext}, or null if there is no matching binding
	 */
	public static LookupContext getLookupContext(FacesContext context, UIComponent parent) {
		ValueBinding vbThis = parent.getValueBinding("value");

		if (vbThis == null) {
			return null;
		}

		String vbParentExpression = vbThis.getExpressionString();

		Matcher m = EXPRESSION_PATTERN.matcher(vbParentExpression);

		if (!m.matches()) {
			return null;
		}

		// The parent part is rebuilt as a standalone expression so it can be evaluated on its own.
		String expressionPartParent = "#{" + m.group(1) + "}";
		String expressionPartThis = m.group(2);

		try {
			ValueBinding vbParent = ValueBindingFactory.createValueBinding(context, expressionPartParent);

			Class lookupOwnerClass = null;
			// The runtime class of the parent value is used when there is one; the declared type
			// only when the value is null.
			Object parentValue = vbParent.getValue(context);

			if (parentValue != null) {
				lookupOwnerClass = parentValue.getClass();
			}

			if (lookupOwnerClass == null) {
				// parent value is null, fall back to the binding's declared type
				lookupOwnerClass = vbParent.getType(context);
			}

			return getLookupContext(lookupOwnerClass, expressionPartThis);

		} catch (Exception e) {
			logger.error("Error, failed to resolve lookup parent[" + parent.getClientId() + "] for["
					+ vbParentExpression + "], exception occurred: " + JsfInternal.exceptionContext(e, parent), e);
			throw new ProcessingException("Error, failed to resolve lookup context", e);

		}
	}

	/**
	 * Delegates to the configured lookup resolver for the owner class and property name.
	 */
	public static LookupContext getLookupContext(Class clazz, String property) {

		return BeanLookupUtil.getLookupResolver().resolveLookupContext(clazz, property);
	}

	/**
	 * Returns {@link CodeValue} collection based on
	 * 
	 * @param context
	 *            lookup context and
	 * @param dataContext
	 *            data context
	 * 
	 * @return collection of matched {@link CodeValue}'s
	 */
	public static Collection<CodeValue> getItems(LookupContext context, Object dataContext) {
		return BeanLookupUtil.getLookupProvider().getAvailableCodeValues(null, context, dataContext);
	}

	/**
	 * Creates new {@link LookupContext} using {@link CodeValueLookup} and {@link LookupContext#setLookupName(String)}
	 * name. Simple lookup context. Use when no data context define lookup.
	 * 
	 * @return {@link LookupContext}
	 */
	public static LookupContext codeValueLookupContext(String lookupName) {
		LookupContext lookup = new LookupContext();
		lookup.setLookupName(lookupName);
		lookup.setLookupDefinitionClass(CodeValueLookup.class);
		lookup.setProvider(BeanLookupUtil.getCodeValueLookupProvider());
		lookup.setBinder(BeanLookupUtil.getCodeValueLookupBinder());
		return lookup;
	}

	/**
	 * Makes one by one conversion from {@link CodeValue} collection to {@link SelectItem} list using
	 * 
	 * @see CodeValue#getCode()
	 * @param items
	 *            of {@link CodeValue}
	 * @return list of {@link SelectItem}
	 */
	public static List<SelectItem> toSelectItems(Collection<CodeValue> items) {
		ArrayList<SelectItem> result = new ArrayList<SelectItem>();
		// Null or empty input gives an empty list, never null.
		if (items != null && !items.isEmpty()) {
			for (CodeValue item : items) {
				// The code becomes the item value and the CodeValue's value becomes the label.
				result.add(new SelectItem(item.getCode(), item.getValue()));
			}
		}
		return result;
	}

	@CanInvoke
	public static class SelectItemLabelComparator implements Comparator<SelectItem> {
		@Override
		public int compare(SelectItem o1, SelectItem o2) {
			if (o1 == null && o2 == null) {
				return 0;
			}
			if (o1 == null && o2 != null) {
				return 1;
			}
			if (o1 != null && o2 == null) {
				return -1;
			}
			int compare = 0;
			if (o1.getLabel() != null && o2.getLabel() != null) {
				compare = o1.getLabel().compareTo(o2.getLabel());
			}
			return compare;
		}
	}

	/**
	 * Shared instance; the comparator holds no state.
	 */
	public static final SelectItemLabelComparator LABEL_COMPARATOR = new SelectItemLabelComparator();
}
