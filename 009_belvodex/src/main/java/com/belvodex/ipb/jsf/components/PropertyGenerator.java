/*
 * A JSF component that builds one field per entry of a map from dotted property paths to label
 * keys. When a facelet populates it, it resolves that map, checks each property's type on the
 * bound object, and hands the property to an abstract builder through a typed callback, or through
 * onUserComponent when a user override is registered. Generated fields carry attributes holding
 * the property name and this generator's id, so later passes can find them. On first creation it
 * strips stale fields and generates new ones; on postback it re-populates and reorders the
 * existing ones. After either pass it hides itself until state is restored.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.annotations.MaskedNumber;
import com.belvodex.ipb.base.annotations.Money;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.base.datatypes.Phone;
import com.belvodex.ipb.base.util.AnnotationHelper;
import com.belvodex.ipb.jsf.components.PropertyGeneratorBuilder.PropertyData;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;
import com.belvodex.ipb.jsf.utils.LookupUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIInput;
import javax.faces.component.visit.VisitCallback;
import javax.faces.component.visit.VisitContext;
import javax.faces.component.visit.VisitResult;
import javax.faces.context.FacesContext;
import javax.faces.el.PropertyResolver;
import javax.faces.el.ValueBinding;
import javax.faces.event.PhaseId;
import javax.validation.constraints.Digits;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for components that generate fields for the properties defined in a resource bundle.
 * <p>
 * The bundle is taken from the "bundle" value binding or, if that is not bound, loaded by the name given
 * through the "bundleName" attribute. Each bundle key is a property name in JavaBean dotted notation and
 * its value is the associated label key.
 * <p>
 * A generated field can be overridden by a user-defined component registered for the same property name;
 * that component is then used instead of the generated one.
 */
@CanInvoke
@CanExtend
public abstract class PropertyGenerator extends UIComponentBase implements FaceletComponentHandler {
	
	protected static Logger log = LoggerFactory.getLogger(PropertyGenerator.class);
	
	/**
	 * Label value that marks a map-valued property; ValueBindingPropertyDefinition.get also
	 * matches it inside the last path segment.
	 */
	public final static String VALUELANGUAGEMAP = "valueLanguageMap";
	/**
	 * Attribute key holding the id of the generator that produced a field; isGenerated compares it
	 * with getId().
	 */
	public final static String GENERATED_FIELD_ORIGIN = "com.belvodex.ipb.jsf.components.PropertyGenerator.origin";

	/**
	 * Attribute key holding the property name of a generated field; for map properties the
	 * brackets and quotes are stripped first.
	 */
	protected final static String GENERATED_FIELD_PROPERTY_NAME = "com.belvodex.ipb.jsf.components.PropertyGenerator.property";
	/**
	 * Attribute key set to Boolean.TRUE only when a user component replaced the generated field.
	 */
	protected final static String GENERATED_FIELD_OVERRIDE = "com.belvodex.ipb.jsf.components.PropertyGenerator.override";

	/**
	 * Set by onComponentCreated and cleared after the first generateFields or by restoreState; it
	 * chooses between generating and repopulating.
	 */
	protected boolean newlyCreated = false;
	/**
	 * Set after each population and cleared by restoreState; while set, isRendered() returns
	 * false.
	 */
	protected boolean supressRendering = false;
	/**
	 * User overrides keyed by the exact bundle key; it is filled through getUserComponents and is
	 * not part of saved state.
	 */
	private Map<String, UIComponent> userComponents = new HashMap<String, UIComponent>();
	private String bundleName;
	/**
	 * Key of the entry being generated; after the loop it keeps the last key.
	 */
	private String currentPropertyName;
	
	public PropertyGenerator() {
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	public void onComponentCreated(FacesContext context, UIComponent parent) {
		newlyCreated = true;
	}
	
	public boolean isNewlyCreated() {
		return newlyCreated;
	}
	
	/**
	 * Both branches run before refreshChildrenIds, so ids of newly added or moved fields are
	 * recomputed in one pass.
	 */
	public void onComponentPopulated(FacesContext context, UIComponent parent) {
		if (context.getCurrentPhaseId() == PhaseId.RESTORE_VIEW)
			return;
		Map<String, String> bundle = resolveBundle(context);
		
		if (isNewlyCreated()) {
			removeOrphans(parent, bundle);
			generateFields(context, parent, bundle);
			newlyCreated = false;
		} else {
			updateRenderedAttribute(parent, bundle);
			repopulateGeneratedFields(context, parent, bundle);
		}
		refreshChildrenIds(parent);
		supressRendering = true;
	}

	/**
	 * A non-null "bundle" binding wins. Otherwise the resource named by bundleName is loaded with
	 * dots turned into slashes, so "com.x.Labels" becomes "com/x/Labels". bundleName must be
	 * non-null by the time of the load.
	 */
	protected Map<String, String> resolveBundle(FacesContext context) {
		ValueBinding vb = getValueBinding("bundle");
		if (vb != null) {
			Object value = vb.getValue(context);
			if (value != null) {
				@SuppressWarnings("unchecked")
				Map<String, String> map = (Map<String, String>) value;
				return map;
			}
		}
		//fallback in not bound case
		if (null == bundleName) {
			vb = getValueBinding("bundleName");
			if (vb != null) {
				// The resolved name is cached in the field, so the binding is read once and the
				// name travels through saveState.
				bundleName = (String) vb.getValue(context);
			}
		}
		try {
			return BeanLookupUtil.getResourceBundleLoader().loadAsMap(bundleName.replace(".", "/"), true);
		} catch (IOException e) {
			// Load failures are rethrown unchecked, with the bundle name as the message.
			throw new IllegalArgumentException(bundleName, e);
		}
	}

	/**   
	 * @return the bundleName
	 */
	public String getBundleName() {
		return bundleName;
	}

	/**
	 * The explicit iterator allows removal while walking. A child is dropped if it is a field this
	 * generator made for a property still in the bundle, or if it has this generator's id.
	 * Recursion descends only into kept children.
	 */
	private void removeOrphans(UIComponent parent, Map<String, String> bundle) {
		for (Iterator<UIComponent> siblings = parent.getChildren().iterator(); siblings.hasNext();) {
			UIComponent component = siblings.next();
			if (isGenerated(component, bundle)) {
				siblings.remove();
			} else if(component.getId() != null && component.getId().equals(getId())) {
				siblings.remove();
			} else {
				removeOrphans(component, bundle);
			}
		}		
	}

	/**
	 * Generated direct children get rendered set to their own flag AND the generator's.
	 * MultiEditPropertyAppender children repeat this against the same parent, so they must be
	 * PropertyGenerator subclasses.
	 */
	private void updateRenderedAttribute(UIComponent parent, Map<String, String> bundle) {
		for (UIComponent component : parent.getChildren()) {
			if (isGenerated(component, bundle)) {
				component.setRendered(isRendered(component));
			}
		}
		for (UIComponent c : getChildren()) {
			if (c instanceof MultiEditPropertyAppender) {
				((PropertyGenerator) c).updateRenderedAttribute(parent, bundle);
			}
		}
	}

	/**
	 * A field stays visible only while both it and this generator are rendered; this includes the
	 * supressRendering check.
	 */
	protected boolean isRendered(UIComponent component) {
		return component.isRendered() && isRendered();
	}

	/**
	 * Recursion covers facets as well as children, and it descends into components without an id.
	 */
	private void refreshChildrenIds(UIComponent parent) {
		Iterator<UIComponent> iterator = parent.getFacetsAndChildren();
		while(iterator.hasNext()) {
			UIComponent child = iterator.next();
			if (child.getId() != null) {
				child.setId(child.getId()); //forces refreshing of nested ids
			}
			refreshChildrenIds(child);
		}
	}

	/**
	 * This method removes generated fields and reinserts them during postback.
	 */
	private void repopulateGeneratedFields(FacesContext context, UIComponent parent, Map<String, String> bundle) {
		// Each generated child gets a simulated populated event, then is detached and re-appended
		// in its original order. For example, [A, g1, B, g2] becomes [A, B, g1, g2].
		List<UIComponent> generatedComps = new ArrayList<UIComponent>();
		for (Iterator<UIComponent> i = parent.getChildren().iterator(); i.hasNext();) {
			UIComponent comp = i.next();
			if (isGenerated(comp, bundle)) {
				invokeComponentPopulatedEvent(context, comp, parent);
				i.remove();
				generatedComps.add(comp);
			}
		}
		parent.getChildren().addAll(generatedComps);
	}
	
	/**
	 * Simulates onComponentPopulated event for the specified component even if it's not inserted into the tree.
	 */
	private void invokeComponentPopulatedEvent(FacesContext context, UIComponent c, UIComponent parent) {
		for (Object o : c.getChildren()) {
			invokeComponentPopulatedEvent(context, (UIComponent) o, c);
		}
		if (c instanceof FaceletComponentHandler) {
			FaceletComponentHandler handler = (FaceletComponentHandler) c;
			handler.onComponentPopulated(context, parent);
		}
	}

	/**
	 * All three checks must pass. A field whose property has left the bundle, or which came from a
	 * generator with another id, is not treated as generated.
	 */
	protected boolean isGenerated(UIComponent component, Map<String, String> bundle) {
		String propertyName = (String) component.getAttributes().get(GENERATED_FIELD_PROPERTY_NAME);
		String origin = (String) component.getAttributes().get(GENERATED_FIELD_ORIGIN);
		return propertyName != null && bundle.containsKey(propertyName) && origin != null && origin.equals(getId());
	}
	
	protected boolean isGeneratedFieldOverride(UIComponent component, Map<String, String> bundle) {
		Boolean override = (Boolean) component.getAttributes().get(GENERATED_FIELD_OVERRIDE);
		return isGenerated(component, bundle) && override != null && override;
	}

	/**
	 * Only direct children of this generator's parent are searched; the first match is returned,
	 * or null.
	 */
	protected UIComponent findGenerated(String property, Map<String, String> bundle) {
		for (Object o : getParent().getChildren()) {
			UIComponent component = (UIComponent) o;
			String propertyName = (String) component.getAttributes().get(GENERATED_FIELD_PROPERTY_NAME);
			String origin = (String) component.getAttributes().get(GENERATED_FIELD_ORIGIN);
			if (propertyName != null && bundle.containsKey(propertyName) && property.equals(propertyName) && origin != null && origin.equals(getId())) {
				return component;
			}
		}
		return null;
	}
	
	/**
	 * Does nothing unless the override is a UIComponent with exactly one UIInput. The bundle
	 * decides which generator is passed to the builder for id generation.
	 */
	public void resetInputId(PropertyOverride property, String propertyName, FacesContext facesContext){
		if (!(property instanceof UIComponent))
			return;
		
		UIComponent userInputComponent = getUserOverrideInput((UIComponent)property);
		
		if (userInputComponent != null) {
			Map<String, String> bundle = resolveBundle(facesContext);
			PropertyGenerator propertyParent = null;
			if (bundle.containsKey(propertyName))
				// property is defined in this generator's bundle
				propertyParent = this;
			else {
				// otherwise use the first child if it is a multi-edit appender
				List<UIComponent> children = getChildren();
				// Properties missing from this bundle are attributed to a leading
				// MultiEditPropertyAppender when there is one, and otherwise to this generator.
				propertyParent = CollectionUtils.isNotEmpty(children) && children.get(0) instanceof MultiEditPropertyAppender ? 
						(PropertyGenerator)children.get(0) : this;
			}
			userInputComponent.setId(getBuilder().generateInputId(propertyName, facesContext, propertyParent));
		}
	}
	
	protected abstract PropertyGeneratorBuilder getBuilder();
	
	/**
	 * The builder sees onStart, then one generateProperty per entry in the map's iteration order,
	 * then onFinish.
	 */
	protected void generateFields(FacesContext context, UIComponent parent, Map<String, String> bundle) {
		getBuilder().onStart(context, this, parent);
		for (Map.Entry<String, String> entry : bundle.entrySet()) {
			currentPropertyName = entry.getKey();

			generateProperty(context, parent, entry.getKey(), entry.getValue());
			postProcessField(context, parent, currentPropertyName);
		}		
		getBuilder().onFinish();
	}

	/**
	 * A hook for performing additional processing on field.
	 */
	protected void postProcessField(FacesContext context, UIComponent parent,
			String prop) {
		
	}
	
	@Internal
	protected class PropertyDataDelegate {
		private boolean isMap;
		private String name;
		private UIComponent userComponent;
		private Map<String, ValueBinding> bindings;
		private String label;
		private Map<String, Object> attributes;
		
		
		public PropertyDataDelegate(boolean isMap, String name,
				UIComponent userComponent, Map<String, ValueBinding> bindings,
				String label, Map<String, Object> attributes) {
			this.isMap = isMap;
			this.name = name;
			this.userComponent = userComponent;
			this.bindings = bindings;
			this.label = label;
			this.attributes = attributes;
		}
		
		/**
		 * For map names the label is derived from the quoted key; for example,
		 * valueLanguageMap["de"] gives "value_DE". If either marker is missing, the bundle label
		 * is used.
		 */
		public String getLabel() {
			if (isMap) {
				int inx = name.indexOf("[\"");
				int inx2 = name.indexOf("\"]");
				if (inx != -1 && inx2 != -1) {
					String newName = name.substring(inx + 2, inx2);
					return "value_" + newName.toUpperCase();
				}
			}
			return label;	
		}
		
		/**
		 * Strips the markers without a separator, so valueLanguageMap["de"] becomes
		 * valueLanguageMapde; this matches the stored property attribute.
		 */
		public String getName() {
			if (isMap) {
				String newName = name.replace("[\"", "");
				newName = newName.replace("\"]", "");
				return newName;
			}
			return name;
		}
		
		public Map<String, ValueBinding> getValueBindings() {
			return bindings;
		}
		
		/**
		 * Evaluated on each call, so it reflects rendered changes made after the data was built.
		 */
		public boolean isRendered() {
			boolean renderedGenerator = PropertyGenerator.this.isRendered();
			boolean renderedProperty = userComponent != null ? userComponent.isRendered() : true;
			return renderedGenerator && renderedProperty;
		}
		
		public Map<String, Object> getAttributes() {
			return attributes;
		}
	}
	
	/**
	 * Exposes the delegate through the builder-facing PropertyData interface by forwarding each
	 * call.
	 */
	private static class PropertyDataInner implements PropertyData {
		private PropertyDataDelegate delegate;
		
		public PropertyDataInner(PropertyDataDelegate delegate) {
			this.delegate = delegate;
		}
		
		@Override
		public String getLabel() {
			return delegate.getLabel();
		}
		
		@Override
		public String getName() {
			return delegate.getName();
		}
		
		@Override
		public Map<String, ValueBinding> getValueBindings() {
			return delegate.getValueBindings();
		}
		
		@Override
		public boolean isRendered() {
			return delegate.isRendered();
		}

		@Override
		public Map<String, Object> getAttributes() {
			return delegate.getAttributes();
		}

	}
	
	/**
	 * Overridable factory; subclasses can return their own PropertyData for a given delegate and
	 * name.
	 */
	protected PropertyData createPropertyData(final PropertyDataDelegate delegate, final String name) {
		return new PropertyDataInner(delegate);
	}
	
	
	private PropertyData createPropertyData(boolean isMap, String name, UIComponent userComponent, Map<String, ValueBinding> bindings, String label,
			Map<String, Object> attributes) {
		return createPropertyData(new PropertyDataDelegate(isMap, name, userComponent, bindings, label, attributes),	name);
	}

	/**
	 * Map properties are looked up by the label rather than the name. A user component stops
	 * classification early. Otherwise the first matching test wins, so the order matters. Masked
	 * numbers are tested before plain Strings. Money-annotated BigDecimal comes before
	 * Digits-annotated BigDecimal, and both come before the general Number test.
	 */
	protected void generateProperty(FacesContext context, UIComponent parent, String name, String label) {
		boolean isMap;
		PropertyDefinition def;
		if(VALUELANGUAGEMAP.equals(label)) {
			isMap = true;
			def = getPropertyDefinition(context, parent, label);
		} else {
			isMap = false;
			def = getPropertyDefinition(context, parent, name);
		}
		UIComponent userComponent = findUserComponent(name); 
		Map<String, ValueBinding> bindings = getValueBindings(context, def, name);
		
		// These attributes become the field's markers, which isGenerated and
		// isGeneratedFieldOverride rely on later.
		Map<String, Object> attributes = preparePropertyAttributes(name, getId(), isMap, userComponent == null ? false : true);
		PropertyData propertyData = createPropertyData(isMap, name, userComponent, bindings, label, attributes);
		
		if (userComponent != null) {
			//user component was found
			refreshChildrenIds(userComponent);
			getBuilder().onUserComponent(propertyData, userComponent);
			return;
		}

		if (isEnumProperty(def)) {
			getBuilder().onEnumProperty(propertyData);
		} else if (isLookupProperty(def)) {
			getBuilder().onLookupProperty(propertyData);
		} else if (isMaskedNumberProperty(def)) {
			// The annotation is known to be present, since isMaskedNumberProperty required it; its
			// UI settings reach the builder through the attributes.
			MaskedNumber annotation = AnnotationHelper.checkAnnotation(
					def.getOwnerType(), def.getName(), MaskedNumber.class);
			attributes.put("mask", annotation.uiMask());
			attributes.put("viewPrivilege",
					annotation.uiViewPrivilege());
			attributes.put("unmaskRegExp",
					annotation.uiUnmaskRegExp());
			getBuilder().onMaskedNumberProperty(propertyData);
		} else if (isStringProperty(def)) {
			getBuilder().onStringProperty(propertyData);
		} else if (isMoneyProperty(def)) {
			getBuilder().onMoneyProperty(propertyData);
		} else if (isMonetaryNumberProperty(def)) {
			Money money = AnnotationHelper.checkAnnotation(
					def.getOwnerType(), def.getName(), Money.class);
			
			getBuilder().onMonetaryNumberProperty(propertyData);
		} else if (isScalableNumberProperty(def)) {
			Digits digits = AnnotationHelper.checkAnnotation(
					def.getOwnerType(), def.getName(), Digits.class);
			getBuilder().onScalableNumberProperty(propertyData, digits);
		} else if (isNumericProperty(def)) {
			getBuilder().onNumericProperty(propertyData);
		} else if (isDateProperty(def)) {
			getBuilder().onDateProperty(propertyData);
		} else if (isBooleanProperty(def)) {
			getBuilder().onBooleanProperty(propertyData);
		} else if (isMap && isMapProperty(def)) {
			getBuilder().onMapProperty(propertyData);
		
		} else {
			// The fallback tests are independent, so a property may trigger several of these
			// callbacks or none.
			if(isPhoneProperty(def)) {
				getBuilder().onPhoneProperty(propertyData);
			}
			if(isAddressProperty(def)) {
				getBuilder().onAddressProperty(propertyData);
			}
			if(isNameInfoProperty(def)) {
				getBuilder().onNameInfoProperty(propertyData);
			}
		}
	}

	/**
	 * Produces the marker attributes: property name (brackets stripped for maps), origin id, and
	 * the override flag when iUser is true.
	 */
	protected Map<String, Object> preparePropertyAttributes(String name, String origin, boolean isMap, boolean iUser ) {
		Map<String, Object> attributes = new HashMap<String, Object>();
		if (isMap) {
			String newName = name.replace("[\"", "");
			newName = newName.replace("\"]", "");
			attributes.put(GENERATED_FIELD_PROPERTY_NAME, newName);
		} else {
			attributes.put(GENERATED_FIELD_PROPERTY_NAME, name);
		}
		attributes.put(GENERATED_FIELD_ORIGIN, origin);
		if (iUser) {
			attributes.put(GENERATED_FIELD_OVERRIDE, Boolean.TRUE);
		}
		return attributes;
	}

	protected abstract Map<String, ValueBinding> getValueBindings(FacesContext context, PropertyDefinition def, String name);

	protected abstract PropertyDefinition getPropertyDefinition(FacesContext context, UIComponent parent, String name);

	/**
	 * Exact key match; null means the property gets a generated field.
	 */
	protected UIComponent findUserComponent(String property) {
		return userComponents.get(property);
	}
	
	/**
	 * Visits the override's subtree. The first UIInput is kept and its own subtree skipped;
	 * meeting a second one clears the holder and stops the visit. So the result is non-null only
	 * when exactly one input is reachable.
	 */
	public static UIInput getUserOverrideInput(UIComponent propertyOverride) {
			final List<UIInput> uiInputHolder = new ArrayList<UIInput>();
			FacesContext context = FacesContext.getCurrentInstance();
			VisitCallback callback = new VisitCallback(){
	
				@Override
				public VisitResult visit(VisitContext visitContext, UIComponent component) {
					if (component instanceof UIInput) {
						if (uiInputHolder.size() > 0){
							uiInputHolder.clear();
							return VisitResult.COMPLETE;
						}
						uiInputHolder.add((UIInput)component);
						return VisitResult.REJECT;
					}
					return VisitResult.ACCEPT;
				}
			};	
			propertyOverride.visitTree(VisitContext.createVisitContext(context), callback);
			return uiInputHolder.size() > 0 ? uiInputHolder.get(0) : null;
	}
	

	protected boolean isStringProperty(PropertyDefinition def) {
		return String.class.isAssignableFrom(def.getType());
	}

	protected boolean isNumericProperty(PropertyDefinition def) {
		// isAssignableFrom on a primitive class matches only that same primitive, so each
		// primitive is listed separately.
		return Number.class.isAssignableFrom(def.getType()) ||
				int.class.isAssignableFrom(def.getType()) ||
				long.class.isAssignableFrom(def.getType()) ||
				float.class.isAssignableFrom(def.getType()) ||
				double.class.isAssignableFrom(def.getType()) ||
				byte.class.isAssignableFrom(def.getType()) ||
				short.class.isAssignableFrom(def.getType());
	}

	protected boolean isDateProperty(PropertyDefinition def) {
		return Date.class.isAssignableFrom(def.getType());
	}

	protected boolean isLookupProperty(PropertyDefinition def) {
		return LookupUtil.getLookupContext(def.getOwnerType(), def.getName()) != null;
	}
	
	/**
	 * Requires both a String type and a MaskedNumber annotation on the owner's property.
	 */
	protected boolean isMaskedNumberProperty(PropertyDefinition def) {
		return String.class.isAssignableFrom(def.getType()) && null != AnnotationHelper.checkAnnotation(def.getOwnerType(), def.getName(), MaskedNumber.class);
	}

	protected boolean isBooleanProperty(PropertyDefinition def) {
		return Boolean.class.isAssignableFrom(def.getType()) || boolean.class.isAssignableFrom(def.getType());
	}

	protected boolean isMoneyProperty(PropertyDefinition def) {
		return com.belvodex.ipb.base.datatypes.Money.class.isAssignableFrom(def.getType());
	}

	protected boolean isMonetaryNumberProperty(PropertyDefinition def) {
		return BigDecimal.class.isAssignableFrom(def.getType()) && null != AnnotationHelper.checkAnnotation(def.getOwnerType(), def.getName(), Money.class);
	}

	protected boolean isScalableNumberProperty(PropertyDefinition def) {
		return BigDecimal.class.isAssignableFrom(def.getType()) && null != AnnotationHelper.checkAnnotation(def.getOwnerType(), def.getName(), Digits.class);
	}
	
	protected boolean isEnumProperty(PropertyDefinition def) {
		return def.getType().isEnum();
	}
	
	protected boolean isMapProperty(PropertyDefinition def) {
		return Map.class.isAssignableFrom(def.getType());
	}
	
	protected boolean isPhoneProperty(PropertyDefinition def){
		// True for a String annotated with Phone, or for any property whose owner object is a
		// Phone.
		return isAnnotatedPhoneProperty(def) || Phone.class.isAssignableFrom(def.getOwnerType());
	}

	protected boolean isAnnotatedPhoneProperty(PropertyDefinition def){
		boolean annotationPresent = AnnotationHelper.checkAnnotation(def.getOwnerType(),
				def.getName(), com.belvodex.ipb.base.annotations.Phone.class) != null;
		boolean stringProperty = String.class.isAssignableFrom(def.getType());
		return annotationPresent && stringProperty;
	}
	
	protected boolean isAddressProperty(PropertyDefinition def) {
		return Address.class.isAssignableFrom(def.getType());
	}

	protected boolean isNameInfoProperty(PropertyDefinition def) {
		return NameInfo.class.isAssignableFrom(def.getType());
	}

	/**
	 * Only the superclass state and bundleName are saved; user components and the current property
	 * name are not.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[2];
		values[0] = super.saveState(context);
		values[1] = bundleName;
		return values;
	}

	/**
	 * Resetting both flags makes the next population take the repopulate branch and lets the
	 * generator render until it is populated again.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[])state;
		super.restoreState(context, values[0]);
		bundleName = (String) values[1];
		newlyCreated = false;
		supressRendering = false;
	}
	
	/**
	 * Returns false between population and the next state restore.
	 */
	public boolean isRendered() {
		return !supressRendering && super.isRendered();
	}

	public String getCurrentPropertyName() {
		return currentPropertyName;
	}
	public Map<String, UIComponent> getUserComponents() {
		return userComponents;
	}

	@Internal
	public static interface PropertyOverride {
		String getName();
		void setName(String name);
	}

	@Internal
	public static interface PropertyDefinition {
		Class getType();

		Class getOwnerType();

		String getName();

		boolean isReadOnly();
	}

	@Internal
	public static class ValueBindingPropertyDefinition implements PropertyDefinition {
		private Class type;
		private Class ownerType;
		private String name;
		private boolean readOnly;

		private ValueBindingPropertyDefinition(Class type, Class ownerType, String name, boolean readOnly) {
			this.type = type;
			this.ownerType = ownerType;
			this.name = name;
			this.readOnly = readOnly;
		}


		public Class getType() {
			return type;
		}

		public Class getOwnerType() {
			return ownerType;
		}

		public String getName() {
			return name;
		}

		public boolean isReadOnly() {
			return readOnly;
		}

		/**
		 * Resolves the path against the object that the component's "value" binding yields.
		 */
		public static PropertyDefinition get(FacesContext context, UIComponent component, String name) {
			Object part = getBoundObject(context, component);
			return get(context, part, name);
		}
		
		/**
		 * Walks every segment but the last. For example, for "customer.address.city" it reads
		 * customer, then address, and asks the resolver about "city" on the address object. A null
		 * at any step throws IllegalArgumentException. A last segment containing valueLanguageMap
		 * is resolved as valueLanguageMap, but the raw segment is kept as the name.
		 */
		public static PropertyDefinition get(FacesContext context, Object part, String name) {
			PropertyResolver resolver = context.getApplication().getPropertyResolver();
			String[] path = name.split("\\.");
			for (int i = 0; i < path.length - 1 && part != null; ++i) {
				part = resolver.getValue(part, path[i]);
			}
			if (part == null) {
				throw new IllegalArgumentException(name);
			}
			String propertyName = path[path.length - 1];
			if (propertyName != null && propertyName.indexOf(VALUELANGUAGEMAP) != -1) {
				propertyName = VALUELANGUAGEMAP;
			}
			Class ownerType = part.getClass();
			Class type = resolver.getType(part, propertyName);
			boolean readOnly = resolver.isReadOnly(part, propertyName);
			return new ValueBindingPropertyDefinition(type, ownerType, path[path.length - 1], readOnly);
		}

		/**
		 * Fails with IllegalStateException when "value" is unbound or evaluates to null.
		 */
		private static Object getBoundObject(FacesContext context, UIComponent component) {
			ValueBinding vb = component.getValueBinding("value");
			if (vb == null) {
				throw new IllegalStateException("No 'value' bound");
			}
			Object result = vb.getValue(context);
			if (result == null) {
				throw new IllegalStateException("null 'value' bound");
			}
			return result;
		}
	}

	
}
