package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponent;
import com.belvodex.ipb.product.designtime.model.ConcreteUserComponentFactory;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.ProductDescriptorFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides simple, yet powerful reflection-based facilities for accessing model entities.
 * 
 */
@CanInvoke
public class ModelAccess {

	protected static final Logger LOG = LoggerFactory.getLogger(ModelAccess.class);

	/*
	 * Factories that create model entities.
	 */
	private EntityFactory entityFactory;
	private ProductDescriptorFactory productDescriptorFactory;
	private ConcreteUserComponentFactory concreteUserComponentFactory;

	/*
	 * Map of model interface and a nested map of model creation descriptors. Nested map keys are property names and values are model property
	 * descriptors.
	 */
	private Map<Class, Map<String, ModelPropertyDescriptor>> modelEntities;

	/**
	 * With no factory, the entity table is empty. ConcreteUserComponent and its supertypes still
	 * count as model types, but forEachProperty and createInstance on them fail on the empty table
	 * or missing factory.
	 */
	public ModelAccess() {
		createModelAccess(null, null, null);
	}

	public ModelAccess(EntityFactory entityFactory) {
		createModelAccess(entityFactory, null, null);
	}

	public ModelAccess(ProductDescriptorFactory productDescriptorFactory) {
		createModelAccess(null, productDescriptorFactory, null);
	}

	public ModelAccess(EntityFactory entityFactory, ProductDescriptorFactory productDescriptorFactory) {
		createModelAccess(entityFactory, productDescriptorFactory, null);
	}

	public ModelAccess(EntityFactory entityFactory, ProductDescriptorFactory productDescriptorFactory, ConcreteUserComponentFactory concreteUserComponentFactory) {
		createModelAccess(entityFactory, productDescriptorFactory, concreteUserComponentFactory);
	}

	private void createModelAccess(EntityFactory entityFactory, ProductDescriptorFactory productDescriptorFactory, ConcreteUserComponentFactory concreteUserComponentFactory) {

		this.entityFactory = entityFactory;
		this.productDescriptorFactory = productDescriptorFactory;
		this.concreteUserComponentFactory = concreteUserComponentFactory;

		readModelEntities();
	}

	private void readModelEntities() {
		// A later factory replaces an entry with the same return type. The properties are rebuilt
		// from that same type, so the replacement is equal.
		modelEntities = new HashMap<Class, Map<String, ModelPropertyDescriptor>>(40);
		if (entityFactory != null) {
			putModelCreationMethods(modelEntities, entityFactory.getClass());
		}
		if (productDescriptorFactory != null) {
			putModelCreationMethods(modelEntities, productDescriptorFactory.getClass());
		}
		if (concreteUserComponentFactory != null) {
			putModelCreationMethods(modelEntities, concreteUserComponentFactory.getClass());
		}
	}

	private void putModelCreationMethods(Map<Class, Map<String, ModelPropertyDescriptor>> methods, Class<?> factoryClass) {
		for (Method method : factoryClass.getMethods()) {
			// Collect only "create" prefixed methods as they should only exist in factories.
			if (method.getName().startsWith("create")) {
				// Properties come from the declared return type, so accessors that exist only on
				// an implementation class are never visited.
				methods.put(method.getReturnType(), gatherProperties(method.getReturnType()));
			}
		}
	}

	private Map<String, ModelPropertyDescriptor> gatherProperties(Class clazz) {
		HashMap<String, ModelPropertyDescriptor> properties = new HashMap<String, ModelPropertyDescriptor>();
		for (Method method : clazz.getMethods()) {
			Matcher accessorNameMatcher = ModelPatterns.ACCESSOR_NAME_PATTERN.matcher(method.getName());
			if (accessorNameMatcher.matches()) {
				String propertyAccessorPrefix = accessorNameMatcher.group(1);
				// The name keeps its capital first letter, e.g. getErrorMessage gives
				// "ErrorMessage".
				String propertyName = accessorNameMatcher.group(2);
				addPropertyAccessor(clazz, propertyName, method, propertyAccessorPrefix, properties);
			}
		}
		return properties;
	}

	@SuppressWarnings("unchecked")
	private void addPropertyAccessor(Class owner, String name, Method accessor, String prefix, Map<String, ModelPropertyDescriptor> propertyMap) {
		ModelPropertyDescriptor propertyDescriptor = propertyMap.get(name);
		// The getter and setter of one name share a descriptor. If both getX and isX exist,
		// whichever getMethods lists last becomes the read method.
		if (propertyDescriptor == null) {
			propertyDescriptor = new ModelPropertyDescriptor(owner, name);
			propertyMap.put(name, propertyDescriptor);
		}
		if ("get".equals(prefix) || "is".equals(prefix)) {
			propertyDescriptor.setReadMethod(accessor);
		} else if ("set".equals(prefix)) {
			propertyDescriptor.setWriteMethod(accessor);
		}
	}

	/**
	 * Iterates through all java bean properties of a specified entity
	 * 
	 * @param entity
	 *            Model entity
	 * @param callback
	 *            Callback to execute
	 */
	public void forEachProperty(Object entity, PropertyAccessCallback callback) {
		// The entity must be non-null. Properties are visited in HashMap order, not declaration
		// order.
		Class modelInterface = findModelInterface(entity.getClass());
		Assertions.assertNotNull(modelInterface, "Must supply a valid model entity");

		for (ModelPropertyDescriptor modelPropertyDescriptor : modelEntities.get(modelInterface).values()) {
			if (!isPropertyIgnored(modelPropertyDescriptor)) {
				callback.visitProperty(entity, modelPropertyDescriptor, this);
			}
		}
	}

	/**
	 * Determines which bean properties are ignored by the visitor
	 * 
	 * @param property
	 *            Property descriptor
	 * @return true if property is ignored, false otherwise
	 */
	public boolean isPropertyIgnored(ModelPropertyDescriptor property) {
		// "Uuid" and "OriginalRule" are not copied by the visitor
		return property.getPropertyName().equals("Uuid") || property.getPropertyName().equals("OriginalRule");
	}

	/**
	 * Checks if given class is a valid model class, i.e. will work with factories
	 * 
	 * @param clazz
	 *            Class to check
	 * @return true if valid model object, false otherwise
	 */
	public boolean isAssignableToModelClass(Class clazz) {
		return findModelInterface(clazz) != null;
	}

	/**
	 * Finds the model interface class (i.e. interface which factory creates) for a given model instance. For instance, if there's an instance of
	 * BusinessRuleImpl, this method will return BusinessRule.class provided entity factory can create this interface.
	 */
	private Class findModelInterface(Class clazz) {
		// This matches every ConcreteUserComponent implementation before the factory table is
		// consulted.
		if (ConcreteUserComponent.class.isAssignableFrom(clazz)) {
			// This will avoid doing UserComponent --> ConcreteUserComponent
			// conversions.
			return ConcreteUserComponent.class;
		}
		// The first match in HashMap order wins. A class implementing two model interfaces may
		// resolve to either.
		for (Class modelInterface : modelEntities.keySet()) {
			if (modelInterface.isAssignableFrom(clazz)) {
				return modelInterface;
			}
		}
		return null;
	}

	public boolean isCollectionType(Class type) {
		return Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type) || Set.class.isAssignableFrom(type);
	}

	public Object createInstance(Class modelType) {
		Class modelInterface = findModelInterface(modelType);
		Assertions.assertNotNull(modelInterface, "Must supply a valid model entity");

		// Short-circuit direct UserComponent creation
		if (ConcreteUserComponent.class.equals(modelInterface)) {
			return concreteUserComponentFactory.createConcreteUserComponent();
		}

		try {
			// The entity factory is tried first and the product descriptor factory second. A
			// failure in the second propagates as ModelAccessException.
			return tryCreateInstanceFromEntityFactory(modelInterface);
		} catch (ModelAccessException ex) {
			LOG.debug(ex.getMessage(), ex);
			return tryCreateInstanceFromProductDescriptorFactory(modelInterface);
		}
	}

	private Object tryCreateInstanceFromProductDescriptorFactory(Class modelType) {
		if (productDescriptorFactory != null) {
			try {
				// The factory method name is derived from the simple name, e.g. BusinessRule gives
				// createBusinessRule. It must be a public method with no arguments.
				Method factoryMethod = productDescriptorFactory.getClass().getMethod("create" + modelType.getSimpleName());
				return factoryMethod.invoke(productDescriptorFactory);
			} catch (IllegalAccessException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			} catch (IllegalArgumentException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			} catch (InvocationTargetException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			} catch (NoSuchMethodException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			} catch (SecurityException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			}
		} else {
			throw new ModelAccessException("Null product descriptor factory provided ");
		}
	}

	private Object tryCreateInstanceFromEntityFactory(Class modelType) {
		if (entityFactory != null) {
			try {
				Method factoryMethod = entityFactory.getClass().getMethod("create" + modelType.getSimpleName());
				return factoryMethod.invoke(entityFactory);
			} catch (IllegalAccessException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			} catch (IllegalArgumentException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			} catch (InvocationTargetException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			} catch (NoSuchMethodException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			} catch (SecurityException ex) {
				throw new ModelAccessException("Unable to find factory method for " + modelType.getSimpleName(), ex);
			}
		} else {
			throw new ModelAccessException("Null entity factory provided");
		}
	}
}
