/*
 * Deep-copies design-time model objects by reading their bean properties through ModelAccess and
 * building new instances from the entity or product descriptor factory. Some public overloads copy
 * a fixed set of fields. The rest pass the object to the private generic clone, whose
 * PropertyCopyingCallback recurses into model-typed properties and fills getter-only collections
 * in place. Business rules and rule extensions are remembered by uuid for as long as the facility
 * lives, so each later reference to the same source rule on one instance resolves to the first
 * copy made.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtension;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.ComponentApplicabilityRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponent;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.Identifiable;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.ProductDescriptorFactory;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class DefaultCloningFacility implements CloningFacility {

	@Internal
	class PropertyCopyingCallback implements PropertyAccessCallback {
		private Object destination;

		public PropertyCopyingCallback(Object destination) {
			this.destination = destination;
		}

		@Override
		public void visitProperty(Object source, ModelPropertyDescriptor modelPropertyDescriptor, ModelAccess modelAccess) {
			Object value = modelPropertyDescriptor.readProperty(source);

			if (modelPropertyDescriptor.getWriteMethod() != null) {
				if (modelAccess.isAssignableToModelClass(modelPropertyDescriptor.getPropertyType())) {
					modelPropertyDescriptor.writeProperty(destination, clone(value, modelAccess));
				} else {
					modelPropertyDescriptor.writeProperty(destination, value);
				}
			} else {
				// Collections without a setter are filled in place on the destination
				if (modelAccess.isCollectionType(modelPropertyDescriptor.getPropertyType())) {
					// Elements are added to the container the destination's getter returns, so
					// that getter must already return a non-null collection or map on a freshly
					// created instance.
					cloneCollection(modelPropertyDescriptor.readProperty(destination), value);
				}
			}
		}

		protected Object clone(Object object, ModelAccess modelAccess) {
			// Extensions and business rules go through the remembered overloads. Everything else
			// takes the generic path here and is not remembered.
			if (object instanceof BusinessRuleExtension) {
				return DefaultCloningFacility.this.clone((BusinessRuleExtension) object);
			} else if (object instanceof BusinessRule) {
				return DefaultCloningFacility.this.clone((BusinessRule) object);
			} else {
				return (DefaultCloningFacility.this.clone(object, modelAccess));
			}
		}
	}

	private static final Logger LOG = LoggerFactory.getLogger(DefaultCloningFacility.class);

	private EntityFactory entityFactory;

	/**
	 * Copies already made, keyed by source uuid; only rules and rule extensions are stored and
	 * nothing is removed, so cloning the same rule twice on one facility returns the same object
	 * both times.
	 */
	private Map<String, Object> history = new HashMap<String, Object>();

	public DefaultCloningFacility(EntityFactory entityFactory) {
		this.entityFactory = entityFactory;
	}

	@Override
	public ProductDescriptor clone(ProductDescriptor productDescriptor, ProductDescriptorFactory productDescriptorFactory) {

		ModelAccess modelAccess = new ModelAccess(productDescriptorFactory);
		ProductDescriptor newProductDescriptor = productDescriptorFactory.createProductDescriptor();

		modelAccess.forEachProperty(productDescriptor, new PropertyCopyingCallback(newProductDescriptor));
		return newProductDescriptor;
	}

	@Override
	public EntityConfiguration clone(EntityConfiguration entityConfiguration) {

		ModelAccess modelAccess = new ModelAccess(entityFactory);
		EntityConfiguration newEntityConfiguration = entityFactory.createEntityConfiguration();

		modelAccess.forEachProperty(entityConfiguration, new PropertyCopyingCallback(newEntityConfiguration));
		return newEntityConfiguration;
	}

	@Override
	public BusinessRuleExtension clone(BusinessRuleExtension extension) {
		BusinessRuleExtension clonedEntity = (BusinessRuleExtension) getFromHistory(extension);
		if (clonedEntity != null) {
			return clonedEntity;
		}
		// Fields are set one by one because OriginalRule is among the properties ModelAccess
		// ignores, so the generic path would leave it empty.
		clonedEntity = entityFactory.createBusinessRuleExtension();
		// The original rule goes through the remembered rule overload: two extensions whose
		// original rule is the same rule R both get the single copy R', so the copies share it as
		// the sources did.
		clonedEntity.setOriginalRule(clone(extension.getOriginalRule()));
		clonedEntity.setDeactivateOriginal(extension.getDeactivateOriginal());
		clonedEntity.setAssertionExpression(extension.getAssertionExpression());
		clonedEntity.setConditionExpression(extension.getConditionExpression());
		clonedEntity.setDefaultValueExpression(extension.getDefaultValueExpression());
		clonedEntity.setDefaultValueOverridesInd(extension.getDefaultValueOverridesInd());
		clonedEntity.setDescription(extension.getDescription());
		clonedEntity.setDisabled(extension.getDisabled());
		clonedEntity.setErrorMessage(extension.getErrorMessage());
		clonedEntity.setWarningInd(extension.getWarningInd());
		clonedEntity.setBusinessRuleType(extension.getBusinessRuleType());
		clonedEntity.setFieldDisabled(extension.getFieldDisabled());
		clonedEntity.setFieldRequired(extension.getFieldRequired());
		clonedEntity.setFieldHidden(extension.getFieldHidden());
		cloneCollection(clonedEntity.getBusinessRuleReferences(), extension.getBusinessRuleReferences());
		// Stored only once every field is filled, under the source's uuid, so a later lookup for
		// that source finds this copy.
		putToHistory(extension.getUuid(), clonedEntity);
		return clonedEntity;
	}

	@Override
	public BusinessRuleExtensionGroup clone(BusinessRuleExtensionGroup group) {
		return (BusinessRuleExtensionGroup) clone(group, new ModelAccess(entityFactory));
	}

	@Override
	public ComponentConfiguration clone(ComponentConfiguration componentConfiguration) {
		return (ComponentConfiguration) clone(componentConfiguration, new ModelAccess(entityFactory));
	}

	@Override
	public AttributeConfiguration clone(AttributeConfiguration attributeConfiguration) {
		return (AttributeConfiguration) clone(attributeConfiguration, new ModelAccess(entityFactory));
	}

	@Override
	public BusinessRule clone(BusinessRule businessRule) {
		BusinessRule clonedEntity = (BusinessRule) getFromHistory(businessRule);
		if (clonedEntity != null) {
			return clonedEntity;
		}
		// putToHistory returns its argument, so the copy that was just stored is also what the
		// caller receives.
		return (BusinessRule) putToHistory(businessRule.getUuid(), (Identifiable) clone(businessRule, new ModelAccess(entityFactory)));
	}

	@Override
	public RuleSet clone(RuleSet ruleSet) {
		return (RuleSet) clone(ruleSet, new ModelAccess(entityFactory));
	}

	@Override
	public Tab clone(Tab tab) {
		return (Tab) clone(tab, new ModelAccess(entityFactory));
	}

	@Override
	public WorkspaceConfiguration clone(WorkspaceConfiguration workspaceConfiguration) {
		return (WorkspaceConfiguration) clone(workspaceConfiguration, new ModelAccess(entityFactory));
	}

	@Override
	public ComponentApplicabilityRule clone(ComponentApplicabilityRule applicabilityRule) {
		return (ComponentApplicabilityRule) clone(applicabilityRule, new ModelAccess(entityFactory));
	}

	@Override
	public ConcreteUserComponent clone(ConcreteUserComponent userComponent) {
		return (ConcreteUserComponent) clone(userComponent, new ModelAccess(entityFactory));
	}

	/**
	 * Null yields null, and anything ModelAccess cannot map to a factory-created interface, such
	 * as a String value, comes back as the same reference. Otherwise the factory makes a new
	 * instance of the matching interface and each visited property is copied into it.
	 */
	private Object clone(Object object, ModelAccess modelAccess) {

		if (object == null) {
			return null;
		}

		if (!modelAccess.isAssignableToModelClass(object.getClass())) {
			// Not an object we know how to deal with.
			LOG.debug("Object: [ {} ] is not assignable to model class", object);
			return object;
		}

		Object newInstance = modelAccess.createInstance(object.getClass());
		modelAccess.forEachProperty(object, new PropertyCopyingCallback(newInstance));
		return newInstance;
	}

	/**
	 * Chosen by the destination's runtime type: a Collection (Set and List included) gets
	 * element-wise copies, a Map gets value-wise copies, and anything else throws
	 * IllegalArgumentException naming the source's class. The source is cast unchecked, so it must
	 * be the same kind.
	 */
	private void cloneCollection(Object destination, Object source) {

		if (Collection.class.isAssignableFrom(destination.getClass())) {
			cloneCollection((Collection<?>) destination, (Collection<?>) source);
		} else if (Map.class.isAssignableFrom(destination.getClass())) {
			cloneMap((Map) destination, (Map) source);
		} else {
			throw new IllegalArgumentException("Unknown collection passed for cloning: " + source.getClass().getSimpleName());
		}
	}

	@SuppressWarnings("unchecked")
	private void cloneCollection(Collection destination, Collection source) {
		// Elements are appended in source iteration order. The extension test comes first, so an
		// object that is both an extension and a rule takes the extension overload. Other elements
		// get a new ModelAccess built from the current entityFactory.
		for (Object object : source) {
			if (object instanceof BusinessRuleExtension) {
				destination.add(clone((BusinessRuleExtension) object));
			} else if (object instanceof BusinessRule) {
				destination.add(clone((BusinessRule) object));
			} else {
				destination.add(clone(object, new ModelAccess(entityFactory)));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void cloneMap(Map destination, Map source) {
		for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
			// Keys are reused unchanged. Values always take the generic path, so rules held as map
			// values are not remembered.
			destination.put(entry.getKey(), clone(entry.getValue(), new ModelAccess(entityFactory)));
		}
	}

	/*
	 * Getters and setters
	 */
	public void setEntityFactory(EntityFactory entityFactory) {

		// Affects only clones made after this call; history entries already stored stay.
		this.entityFactory = entityFactory;
	}

	private Identifiable getFromHistory(Identifiable identifiable) {
		if (history.containsKey(identifiable.getUuid())) {
			return (Identifiable) history.get(identifiable.getUuid());
		} else {
			return null;
		}
	}

	private Identifiable putToHistory(String uuid, Identifiable identifiable) {
		history.put(uuid, identifiable);
		return identifiable;
	}

}
