package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Numbered;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentEvent;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ComponentLoadInfo;
import com.belvodex.ipb.components.domain.ComponentType;
import com.belvodex.ipb.components.domain.ConnectionPoint;
import com.belvodex.ipb.components.domain.DependencyDescriptor;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EventDescriptor;
import com.belvodex.ipb.components.domain.MapBinding;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.dto.ComponentInstanceDisplayInfo;
import com.belvodex.ipb.components.dto.ComponentPluginDescriptor;
import com.belvodex.ipb.components.dto.ComponentSaveInfo;
import com.belvodex.ipb.components.exception.ComponentLoadException;
import com.belvodex.ipb.components.services.ComponentTemplating;
import com.belvodex.ipb.components.services.SmartComponentDao;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;
import com.belvodex.ipb.components.util.InstanceNameGenerator;
import com.google.common.base.Objects;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.mvel2.MVEL;
import org.springframework.beans.BeanUtils;
import org.springframework.util.Assert;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

/**
 * Implementation of Component Macroclass.
 * 
 */
@CanExtend
@CanInvoke
public abstract class AbstractComponent implements Component {

	private static final Log LOG = LogFactory
			.getLog(AbstractComponent.class);

	/**
	 * Key in the provided connection points that routes connectTo and disconnectFrom to the
	 * universal-port handling instead of a reflective property path; a component supports it only
	 * when its connection point map contains this key.
	 */
	public static final String UNIVERSAL_PORT = "universalPort";
	/**
	 * Separates the segments of a connection port path; Spring's delimitedListToStringArray treats
	 * it literally, whereas resolveMap splits its path with an escaped regex.
	 */
	private static final String PORT_DELIMITER = ".";
	private static final long serialVersionUID = 1L;
	/**
	 * Used for three things: the class that instantiate creates, the class where every port-path
	 * property lookup starts, and the persistent class handed to the DAO in afterPropertiesSet.
	 */
	protected Class<?> classToInstantiate;
	protected Map<Class<?>, DependencyDescriptor> dependencies;
	protected String serializationXPath;
	protected RootEntityType rootEntityType;
	private SmartComponentDao smartComponentDao;
	private String name;
	private double version;
	/**
	 * Port name to ConnectionPoint; connectTo acts only on ports that are keys here, while
	 * getConnectionPointInstances and isUniversalPortConnectionSupported dereference it directly,
	 * so it must be set before they run.
	 */
	private Map<String, ConnectionPoint> providedConnectionPoints;
	private Set<Class<?>> providedDataInterfaces;
	private ComponentType componentType;
	private String description;
	private String defaultTabLabel;
	private List<EventDescriptor> firedEvents;
	/**
	 * View type to resource path; getView fails its assertion when the entry is missing or blank.
	 */
	private Map<ViewType, String> views;
    private String optionalQuestion;
    private ComponentTemplating componentTemplating;
    private Collection<ComponentPluginDescriptor> pluginDescriptors;
    /**
     * Maintains current runtimeInstance name on server side, it is set within {@link #instantiate(String, ComponentConfiguration)} method
     * and must be cleared after this method not to exert influence on other "instantiations"
     */
    private ThreadLocal<String> localInstanceName = new ThreadLocal<String>();

	public AbstractComponent(Class<?> classToInstantiate) {
		this.classToInstantiate = classToInstantiate;
	}

	public AbstractComponent() {
	}

	/**
	 * Persistence is skipped for instances that are never stored and decided by id for the rest: a
	 * null id means a new row through save, any other id goes to update.
	 */
	@Override
	public ComponentInfo save(ComponentSaveInfo componentSaveInfo) {
		Assert.notNull(componentSaveInfo);
		ComponentInfo runtimeInstance = componentSaveInfo.getComponentInstance();
		// These two kinds of instance live only in memory or inside their parent, so the same
		// object is returned without touching the DAO.
		if (runtimeInstance instanceof UniversalUnpersistentEntity 
				|| runtimeInstance instanceof MultiViewOnlyComponentInfo) {
			return runtimeInstance;
		} else {
			if (runtimeInstance.getId() == null)
				return getSmartComponentDao().save(runtimeInstance);
			else
				return getSmartComponentDao().update(runtimeInstance);
		}
	}

    /**
     * Delegates to {@link InstanceNameGenerator}.
     * @return unique identifier
     * @deprecated Use IPB method {@link InstanceNameGenerator}
     */
	@Deprecated
    public static String generateUUID() {
        return InstanceNameGenerator.generateUUID();
    }

	/**
	 * Always returns a fresh ResultStatus, so the configuration passes unless a subclass overrides
	 * this.
	 */
	@Override
	public ResultStatus validate(
			ComponentConfiguration componentConfiguration,
			EntityConfiguration entityConfiguration) {
		return new ResultStatus();
	}

	/**
	 * Returns false without doing anything when no connection points are configured or the port is
	 * not one of their keys.
	 */
	@Override
	public boolean connectTo(Object instanceToBeConnected,
			Object instanceToConnectTo, String connectionPort) {

		Map<String, ConnectionPoint> allConnectionPoints = getProvidedConnectionPoints();
		// Universal connection port handling
		if (allConnectionPoints != null
				&& allConnectionPoints.containsKey(connectionPort)) {
			// The universal port skips the class check below, because its source instances are
			// wrapped rather than stored directly.
			if (UNIVERSAL_PORT.equals(connectionPort))
				return connectOnUniversalPort(instanceToBeConnected, instanceToConnectTo);

			final ConnectionPoint pointToConnectTo = allConnectionPoints.get(connectionPort);

			// The instance being attached must be of the class declared by the connection point,
			// otherwise Spring's Assert throws IllegalArgumentException before any property is
			// touched.
			Assert.isInstanceOf(pointToConnectTo.getClassName(),
					instanceToBeConnected,
					"Instance to connect to should match the connection point class");
			return tryToConnectTo(instanceToBeConnected, instanceToConnectTo,
					connectionPort);
		}

		return false;
	}

	/**
	 * Walks the port path from the parent instance: for "details.items" it calls getDetails() on
	 * instanceToConnectTo, then looks up "items" on the runtime class of the result and attaches
	 * the child there. The result is true only when the child was attached.
	 */
	private boolean tryToConnectTo(Object instanceToBeConnected,
			Object instanceToConnectTo, String connectionPort) {

		// Wrapped in an ArrayList so that indexOf can be used to tell intermediate segments from
		// the last one.
		List<String> connectionPortDelimited = new ArrayList<String>(Arrays.asList(StringUtils
				.delimitedListToStringArray(connectionPort, PORT_DELIMITER)));

		// Lookups start at the configured class, not at the runtime class of instanceToConnectTo.
		Class<?> clazz = getClassToInstantiate();
		final int portsCount = connectionPortDelimited.size();
		Object parentObject = instanceToConnectTo;
		for (String field : connectionPortDelimited) {
			PropertyDescriptor property = BeanUtils.getPropertyDescriptor(clazz, field);

			// Every segment must be a bean property of the current class; an unknown name fails
			// here with the segment and class in the message.
			Assert.notNull(property, "Not found " + field + "for class" + clazz);

			// A segment is treated as intermediate when its first occurrence in the path comes
			// before the last position; only the final segment reaches the attach logic below.
			if (connectionPortDelimited.indexOf(field) < (portsCount - 1)) {

				Method readMethod = null;
				try {
					// Intermediate segments are read through a public "get" + capitalized name
					// method rather than through the property descriptor, so the property needs
					// such a getter.
					readMethod = clazz.getMethod("get"
							+ StringUtils.capitalize(field));
				} catch (NoSuchMethodException ex) {
					throw new IllegalArgumentException("No public getter for connection port segment '"
							+ field + "' in " + clazz, ex);
				} catch (SecurityException ex) {
					Logger.getLogger(AbstractComponent.class.getName()).log(
							Level.SEVERE, null, ex);
				}
				parentObject = ReflectionUtils.invokeMethod(readMethod,
						parentObject);
				// An unset intermediate object gives the child nowhere to go; the method reports
				// false instead of creating the object.
				if (parentObject == null) {
					return false;
				}
				// Later segments are resolved on the runtime class of the intermediate value, so
				// properties declared only on its subclass are found.
				clazz = parentObject.getClass();
				continue;
			}

			// The declared type of the final property picks the strategy: collections gain an
			// element, maps are refused, anything else is replaced through its setter.
			if (ClassUtils.isAssignable(property.getPropertyType(),
					Collection.class)) {
				return connectToMultiple(property, instanceToBeConnected,
						instanceToConnectTo, parentObject);
			} else if (ClassUtils
					.isAssignable(property.getPropertyType(), Map.class)) {
				// Map connection points are not supported
				return false;
			} else {
				return connectToSingle(property, instanceToBeConnected,
						instanceToConnectTo, parentObject);
			}
		}

		// Reached only when the path yields no segments at all.
		return false;
	}

	/**
	 * Marks the child as connected to the parent and appends it to the collection read from the
	 * final property. A Numbered child is numbered one past the current size: with two existing
	 * children it gets seqNo 3, which keeps the numbering 1-based and matches the renumbering in
	 * removeChildFromCollection.
	 */
	private boolean connectToMultiple(final PropertyDescriptor property,
			final Object instanceToBeConnected, final Object instanceToConnectTo,
            Object parentObject) {
		Method readMethod = property.getReadMethod();
		// The connected-to name is written before the collection is read, so it stays on the child
		// even when the method then returns false for a null collection.
		ComponentInfo sourceInstance = setConnectedInstanceMetatada(
				instanceToBeConnected, instanceToConnectTo);

		Collection collection = (Collection) ReflectionUtils.invokeMethod(readMethod, parentObject);
		// A null collection is not created here; the caller gets false.
		if (collection == null) {
			return false;
		}

		if (sourceInstance instanceof Numbered) {
			((Numbered) sourceInstance).setSeqNo(collection.size() + 1);
		}
		collection.add(sourceInstance);

		return true;
	}

    /**
     * Replaces whatever the final property held with the child through the property's setter and
     * always reports true. The child's runtime class must be assignable to the property type, or
     * the assertion throws before anything changes.
     */
    @SuppressWarnings({"unchecked", "unused"})
    private boolean connectToSingle(final PropertyDescriptor property, final Object instanceToBeConnected,
            final Object instanceToConnectTo, Object parentObject) {
        Method writeMethod = property.getWriteMethod();

        Assert.isTrue(ClassUtils.isAssignable(instanceToBeConnected.getClass(), property.getPropertyType()),
                "Instance to be connected should be the same as Connection Point class");
        ComponentInfo sourceInstance = setConnectedInstanceMetatada(
                instanceToBeConnected, instanceToConnectTo);

        ReflectionUtils.invokeMethod(writeMethod, parentObject, sourceInstance);
        return true;
    }

    /**
     * Mirrors tryToConnectTo, with two differences. Intermediate segments are read through the
     * descriptor's read method, and a null intermediate fails an assertion instead of returning
     * false. A collection port loses the child, with renumbering. A single-valued port is set to
     * null. A map port returns false.
     */
    private boolean tryToDisconnectFrom(ComponentInfo childInstance,
			ComponentInfo parentInstance, String connectionPort) {
		List<String> connectionPortDelimited = new ArrayList(Arrays.asList(StringUtils
				.delimitedListToStringArray(connectionPort, PORT_DELIMITER)));

		Class<?> clazz = getClassToInstantiate();
		final int portsCount = connectionPortDelimited.size();
		Object parentObject = parentInstance;
		for (String field : connectionPortDelimited) {
			PropertyDescriptor property = BeanUtils.getPropertyDescriptor(clazz, field);

			if (connectionPortDelimited.indexOf(field) < (portsCount - 1)) {
				Method readMethod = property.getReadMethod();
				parentObject = ReflectionUtils.invokeMethod(readMethod,
						parentObject);
				Assert.notNull(
						parentObject,
						"The part of Connection port [" + property
								+ "] is not initialized");
				clazz = parentObject.getClass();
				continue;
			}

			if (ClassUtils.isAssignable(property.getPropertyType(),
					Collection.class)) {
				Method readMethod = property.getReadMethod();
				final Collection<?> collection = (Collection) ReflectionUtils
						.invokeMethod(readMethod, parentObject);

				Assert.notNull(collection,
						"Connection port's collection is null [" + property
								+ "]");
				// Delegates so that the sequence numbers of the children after the removed one are
				// closed up.
				removeChildFromCollection(collection, childInstance);

				return true;
			} else if (ClassUtils
					.isAssignable(property.getPropertyType(), Map.class)) {
				// Map connection points are not supported
				return false;
			} else {
				Method writeMethod = property.getWriteMethod();

				// Wrapping null in an array passes one null argument to the setter; passing a bare
				// null to the varargs call would mean no arguments at all.
				Object[] args = {null};
				ReflectionUtils.invokeMethod(writeMethod, parentObject, args);
				return true;
			}
		}

		return false;
	}

    /**
     * Removes the child from the collection and shifts down the sequence numbers
     * of the children numbered after it.
     * @param collection
     * @param childInstance
     */
    @SuppressWarnings("unchecked")
    public void removeChildFromCollection(final Collection<?> collection,
            ComponentInfo childInstance) {
        // Renumbering happens only for a Numbered child, and then every element of the collection
        // is cast to Numbered, so all elements must implement it. Example: seqNos 1, 2, 3, 4 and
        // removing the one with 2 turns 3 into 2 and 4 into 3; the removed child keeps 2 because
        // only strictly greater numbers are shifted, leaving 1, 2, 3.
        if (childInstance instanceof Numbered) {
            Numbered target = (Numbered) childInstance;

            for (Object otherChild : collection) {
            	Numbered child = (Numbered) otherChild;
                if (target.getSeqNo() < child.getSeqNo()) {
                    int seqNo = child.getSeqNo();
                    seqNo--;
                    child.setSeqNo(seqNo);
                }
            }
        }

        // Removal goes through the collection's own remove, so it depends on the element's equals.
        collection.remove(childInstance);
    }

    /**
     * Both arguments must be ComponentInfo with non-null instance metadata. The child's
     * connected-to name becomes the parent's instance name, and the child is returned cast for
     * storing.
     */
    private ComponentInfo setConnectedInstanceMetatada(
			Object instanceToBeConnected, Object instanceToConnectTo) {
		Assert.isTrue(instanceToBeConnected instanceof ComponentInfo,
				"Instance to be connected should be ComponentInfo");
		Assert.isTrue(instanceToConnectTo instanceof ComponentInfo,
				"Instance to connect to should be ComponentInfo");
		ComponentInfo sourceInstance = (ComponentInfo) instanceToBeConnected;
		ComponentInfo targetInstance = (ComponentInfo) instanceToConnectTo;

		sourceInstance.getInstanceMetadata().setConnectedToInstanceName(
				targetInstance.getInstanceMetadata().getInstanceName());
		return sourceInstance;
	}

	/**
	 * Attaches a child to a parent that implements UniversalConnectionExtender. It appends a
	 * PersistentComponentInfo built from the child to the parent's universal port list, not the
	 * child itself. This fails by assertion when this component has no universal port or the
	 * parent does not implement the extender interface.
	 */
	private boolean connectOnUniversalPort(Object instanceToBeConnected,
			Object instanceToConnectTo) {
	    Assert.isTrue(isUniversalPortConnectionSupported(),
	            "Component: " + getComponentName() + "[" 
                    + getComponentVersion() + "] doesn't support universal connection port");
		ComponentInfo sourceInstance = (ComponentInfo) instanceToBeConnected;
		ComponentInfo targetInstance = (ComponentInfo) instanceToConnectTo;
		Assert.isTrue(
				targetInstance instanceof UniversalConnectionExtender,
				"Entity doesn't support universal connection port");
		// A Numbered child takes the parent's getLastComponentInfoSeqNo value as is; no increment
		// is applied here.
		if (instanceToBeConnected instanceof Numbered) {
			((Numbered) sourceInstance)
					.setSeqNo(((UniversalConnectionExtender) targetInstance)
							.getLastComponentInfoSeqNo());
		}

		ComponentInstanceMetadata sourceInstanceMetadata = sourceInstance
				.getInstanceMetadata();
		ComponentInstanceMetadata targetInstanceMetadata = targetInstance
				.getInstanceMetadata();
		// Missing or blank parent metadata is only logged; the connection still goes ahead, with a
		// null or blank connected-to name.
		if (targetInstanceMetadata == null
				|| !StringUtils.hasText(targetInstanceMetadata
						.getInstanceName())) {
			LOG.error("Component that is being connected to universal port contains no or empty instance metadata. Component: " +
					 targetInstance.getClass().getSimpleName());
		}

		sourceInstanceMetadata.setConnectedToInstanceName(targetInstanceMetadata == null
				? null : targetInstanceMetadata.getInstanceName());

		// The wrapper is built after the connected-to name is set, so whatever it takes from the
		// child includes that name.
		PersistentComponentInfo persistantComponentInfo = new PersistentComponentInfo(
				sourceInstance);
        Assert.isInstanceOf(UniversalConnectionExtender.class, 
                targetInstance, "Superclass does not implement UniversalConnectionExtender");
        List<PersistentComponentInfo> universalPort = ((UniversalConnectionExtender)targetInstance).getUniversalPort();
        // The parent must already hold a list; this method never creates one, and the assertion
        // message names this class and the parent's producer component.
        Assert.notNull(universalPort, 
                new StringBuilder("getUniversalPort() of super class should return not null value, but does not [class='")
                        .append(this.getClass()).append("', componentName='")
                        .append(targetInstanceMetadata == null ? null : targetInstanceMetadata.getProducerComponentName()).append("']").toString());
        universalPort.add(persistantComponentInfo);
		return true;
	}

    /**
     * Whether current component is connectable to {@link UniversalConnectionExtender},
     * that is having some kind of universal port
     * @return {@code true} is connection is supported, {@code false} otherwise
     */
    protected boolean isUniversalPortConnectionSupported() {
        // Requires the provided connection points to be set; a null map throws here rather than
        // answering false.
        return getProvidedConnectionPoints().containsKey(UNIVERSAL_PORT);
    }
    
	/**
	 * Builds a new runtime instance. A null configuration throws IllegalArgumentException, and a
	 * component without a configured class returns null. Otherwise the no-arg constructor is
	 * called, instance metadata is attached, and then map-bound attributes are pre-filled, in that
	 * order.
	 */
	@Override
	public ComponentInfo instantiate(ComponentConfiguration componentConfiguration) {
        if (componentConfiguration == null) {
            throw new IllegalArgumentException("ComponentConfiguration == null, cannot be null");
        }
        if (getClassToInstantiate() == null) {
            return null;
        }
        // Spring's BeanUtils needs an accessible no-arg constructor and throws
        // BeanInstantiationException when construction fails.
        ComponentInfo instance = (ComponentInfo) BeanUtils.instantiateClass(getClassToInstantiate());
        prepareInstanceMetadata(componentConfiguration, instance);
        prefillMapInstances(componentConfiguration, instance);
        return instance;
    }

    /**
     * Makes the given name the instance name for this one call. The component is shared, so the
     * name lives in a ThreadLocal that concurrent calls on other threads cannot see.
     */
    @Override
    public ComponentInfo instantiate(String instanceName, ComponentConfiguration componentConfiguration) {
        // Setting instance name
        localInstanceName.set(instanceName);
        try {
            //Essentially call the main instantiate method
            return instantiate(componentConfiguration);
        } finally {
            // Cleared in finally so that a later instantiate on the same thread, including after
            // an exception, falls back to a generated name.
            localInstanceName.remove();
        }
    }

    /**
     * Default implementation<br>
     * Sets {@link ComponentInstanceMetadata} into <code>componentInfo</code> to be instantiated based on given <code>componentConfiguration</code>.<br>
     * Uses a name from {@link InstanceNameGenerator#generateUUID()} if no {@link #localInstanceName} set.<br>
     * Assigns producer component name and version with that from componentConfiguration.
     * @param componentConfiguration component configuration used to find component properties 
     * @param componentInfo to be filled with instance metadata.
     * @return <code>componentInfo</code> with instance metadata
     * @see #instantiate(String, ComponentConfiguration)
     * @see ComponentInstanceMetadata
     */
    protected ComponentInfo prepareInstanceMetadata(ComponentConfiguration componentConfiguration, ComponentInfo componentInfo) {
        ComponentInstanceMetadata instanceMetadata = new ComponentInstanceMetadata();

        instanceMetadata.setProducerComponentName(componentConfiguration.getComponentName());
        instanceMetadata.setProducerComponentVersion(componentConfiguration.getComponentVersion());
        
        // The reference name from the configuration becomes the component instance name, distinct
        // from the per-instance name set below.
        instanceMetadata.setComponentInstanceName(componentConfiguration.getReferenceName());

        // A name set by instantiate(String, ...) on this thread wins; otherwise each instance gets
        // a freshly generated unique name.
        instanceMetadata.setInstanceName(localInstanceName.get() != null ? localInstanceName
                .get() : InstanceNameGenerator.generateUUID());
        componentInfo.setInstanceMetadata(instanceMetadata);
        return componentInfo;
    }
    
	@Override
	@Deprecated
	public String getDescription() {
		return getComponentDescription();
	}

	@Override
	public String getComponentDescription() {
		return description;
	}

	@Override
	@Deprecated
	public String getName() {
		return name;
	}

    @Override
    public String getComponentName() {
        return name;
    }
    
	@Override
	public Map<String, ConnectionPoint> getProvidedConnectionPoints() {
		return providedConnectionPoints;
	}

	@Override
	public ComponentType getComponentType() {
		return componentType;
	}

	@Override
	@Deprecated
	public double getVersion() {
		return version;
	}

	@Override
	public double getComponentVersion() {
	    return version;
	}

	/**
	 * The views map must be set; a missing or blank path fails the assertion with the view type,
	 * component name and version in the message.
	 */
	@Override
	public String getView(ViewType viewType) {
	    String path = getViews().get(viewType);
	    Assert.isTrue(StringUtils.hasText(path), 
	            "Path not found for view " + viewType.name() 
	                + " [component: " + getComponentName() + " v" + getComponentVersion() + "]");
	    return path;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvidedConnectionPoints(
			Map<String, ConnectionPoint> providedConnectionPoints) {
		this.providedConnectionPoints = providedConnectionPoints;
	}

    public void setProvidedDataInterfaces(
            Set<Class<?>> providedDataInterfaces) {
        this.providedDataInterfaces = providedDataInterfaces;
    }
    
	public void setType(ComponentType componentType) {
		this.componentType = componentType;
	}

	public void setVersion(double version) {
		this.version = version;
	}

	@Override
	public String getDefaultTabLabel() {
		return defaultTabLabel;
	}

	public void setDefaultTabLabel(String defaultTabLabel) {
		this.defaultTabLabel = defaultTabLabel;
	}
	
    @Override
    public Set<Class<?>> getProvidedDataInterfaces() {
        return providedDataInterfaces;
    }
    
    public void setComponentType(ComponentType componentType) {
		this.componentType = componentType;
	}

	/**
	 * Turns a stored wrapper back into a real instance. Anything that is not a
	 * PersistentComponentInfo, or a wrapper with a blank id, comes back unchanged. Unpersistent
	 * classes are rebuilt without the DAO. A wrapper that already holds its original returns that.
	 * Otherwise the id is parsed as a Long and looked up through the DAO, and the result, which
	 * may be null, is returned.
	 */
	@SuppressWarnings("unchecked")
    @Override
	public ComponentInfo load(ComponentLoadInfo componentLoadInfo, ComponentInfo instanceToBeLoaded) {

		if (!(instanceToBeLoaded instanceof PersistentComponentInfo)) {
			return instanceToBeLoaded;
		}

		// Loading implementation for embedded children without ComponentInfo
		// like UniversalUnpersisistantComponent
		final Class<? extends ComponentInfo> instanceClass = (Class<? extends ComponentInfo>) getClassToInstantiate();
		// Entities without their own storage are rebuilt from the configured class rather than
		// looked up by id.
		if (UniversalUnpersistentEntity.class.isAssignableFrom(instanceClass))
			return loadUnpersistent(instanceClass, instanceToBeLoaded);
		
		final PersistentComponentInfo persistentComponentInstance = (PersistentComponentInfo) instanceToBeLoaded;
		// The cached original avoids a second DAO lookup for the same wrapper.
		if (persistentComponentInstance.getOriginalComponentInstance() != null) {
			return persistentComponentInstance.getOriginalComponentInstance();
		}
		final String uniqueInstanceId = persistentComponentInstance.getUniqueInstanceId();
		if (!StringUtils.hasText(uniqueInstanceId)) {
			return instanceToBeLoaded;
		}

		// The stored id must be numeric text; anything else throws NumberFormatException from
		// Long.valueOf.
		final Long uniqueId = Long.valueOf(uniqueInstanceId);
		final ComponentInfo loadedOriginalInstance = getSmartComponentDao().findById(uniqueId);
		// A missing row or missing metadata is only logged with the wrapper's producer name and
		// version; the caller still receives the loaded value, including null.
		if (loadedOriginalInstance == null){
			LOG.error("PersistentComponentInfo target could not be loaded for instance id = "  
					+ uniqueId + " of component: " + instanceToBeLoaded.getClass().getSimpleName() 
					+ " component name: " + instanceToBeLoaded.getInstanceMetadata().getProducerComponentName() 
					+ " component version: " + instanceToBeLoaded.getInstanceMetadata().getProducerComponentVersion());
		} else if (loadedOriginalInstance.getInstanceMetadata() == null){
			LOG.error("ComponentInstanceMetadata of instance id = "  
					+ uniqueId + " was empty while loading persistent component: " + 
					instanceToBeLoaded.getClass().getSimpleName()  + " component name: " 
					+ instanceToBeLoaded.getInstanceMetadata().getProducerComponentName() 
					+ " component version: " + instanceToBeLoaded.getInstanceMetadata().getProducerComponentVersion());
		}

		// The loaded instance is cached on the wrapper only when it is Serializable, so
		// non-serializable results are looked up again on the next load.
		if (loadedOriginalInstance instanceof Serializable) {
			persistentComponentInstance.setOriginalComponentInstance(loadedOriginalInstance);
		}

		return loadedOriginalInstance;
	}

	/**
	 * Creates a fresh instance of the class through its no-arg constructor and gives it the
	 * wrapper's instance metadata; any failure, including a missing or inaccessible constructor,
	 * is rethrown as ComponentLoadException naming this component.
	 */
	@SuppressWarnings("unchecked")
	private ComponentInfo loadUnpersistent(final Class<? extends ComponentInfo> unpersistentInstanceClass, final ComponentInfo instanceToBeLoaded) {

		ComponentInfo instance = instanceToBeLoaded;
		try {
			instance = (ComponentInfo) unpersistentInstanceClass.newInstance();
			instance.setInstanceMetadata(instanceToBeLoaded.getInstanceMetadata());
		} catch (Exception e) {
			throw new ComponentLoadException(this, e);
		}
		return instance;
	}

	protected void onAfterLoad(ComponentEvent event) {
		// The hook runs only when the event carries a loaded ComponentInfo and a runtime instance;
		// other afterLoad events are ignored.
		if(event.getParameter() != null && event.getParameter() instanceof ComponentInfo && event.getRuntimeInstance() != null) {
			afterLoad(event.getRuntimeInstance(), (ComponentInfo)event.getParameter());
		}
	}

	/**
	 * When a stored wrapper was rebuilt as an unpersistent entity, the wrapper's oid is copied
	 * onto the new entity. This gives the rebuilt object the identifier the wrapper carries; it is
	 * called both from the afterLoad event and from getConnectionPointInstances.
	 */
	protected void afterLoad(ComponentInfo runtimeInstance, ComponentInfo loadedInstance) {
	    if (runtimeInstance instanceof PersistentComponentInfo) {
            final PersistentComponentInfo pci = (PersistentComponentInfo) runtimeInstance;
            if(loadedInstance instanceof UniversalUnpersistentEntity) {
                ((UniversalUnpersistentEntity)loadedInstance).setOid(pci.getOid()); 
            } 
	    }
	}

	/**
	 * Evaluates the configured label expression through the templating service, passing the
	 * component configuration, the expression context and the entity configuration.
	 * ObjectUtils.toString turns a null result into an empty string. The templating service must
	 * have been set.
	 */
	@Override
    public String getInstanceDisplayLabel(ComponentInstanceDisplayInfo runtimeInstanceDisplayInfo) {

        final ComponentConfiguration componentConfig = runtimeInstanceDisplayInfo.getComponentConfiguration();
        
        return ObjectUtils.toString(
                componentTemplating.eval(
                        componentConfig.getInstanceLabelExpression(), 
                        componentConfig, 
                        runtimeInstanceDisplayInfo.getExpressionContext(),
                        runtimeInstanceDisplayInfo.getEntityConfiguration()
                )
            );
    }

	/**
	 * Same evaluation as the display label, but with the configuration's summary expression.
	 */
	@Override
    public String getInstanceSummary(ComponentInstanceDisplayInfo runtimeInstanceDisplayInfo) {
        final ComponentConfiguration componentConfig = runtimeInstanceDisplayInfo.getComponentConfiguration();
        
        return ObjectUtils.toString(
                componentTemplating.eval(
                        componentConfig.getInstanceSummaryExpression(), 
                        componentConfig, 
                        runtimeInstanceDisplayInfo.getExpressionContext(),
                        runtimeInstanceDisplayInfo.getEntityConfiguration()
                )
            );
	}

	/**
	 * Collects every child connected to an instance across all provided ports, in the iteration
	 * order of the connection point map. A stored wrapper is loaded and passed through afterLoad
	 * first, so the ports are read on the real instance. The universal port key is handled like
	 * any other path here, so its list is read through a universalPort property.
	 */
	@Override
	public List<ComponentInfo> getConnectionPointInstances(ComponentInfo runtimeInstance) {
	    ComponentInfo loadedInstance = runtimeInstance;
	    if (runtimeInstance instanceof PersistentComponentInfo) {
            loadedInstance = load(new ComponentLoadInfo(), runtimeInstance);
            afterLoad(runtimeInstance, loadedInstance);
        }
		List<ComponentInfo> allInstances = new LinkedList<ComponentInfo>();
		final Map<String, ConnectionPoint> allConnectionPoints = getProvidedConnectionPoints();
		for (String connectionPort : allConnectionPoints.keySet()) {
			allInstances.addAll(getConnectionPointInstancesForPort(loadedInstance, connectionPort));
		}
		
		return allInstances;
	}
	
	
	/**
	 * Lists the children held at one port. It uses the same path walk as connecting: an unknown
	 * segment fails an assertion, and an unset intermediate object returns the empty list. The
	 * final property is read as a collection, a map or a single value according to its declared
	 * type.
	 */
	protected List<ComponentInfo> getConnectionPointInstancesForPort(ComponentInfo runtimeInstance, String connectionPort) {
	    List<ComponentInfo> instancesList = new LinkedList<ComponentInfo>();
	    List<String> connectionPortDelimited = new ArrayList(Arrays.asList(StringUtils
                .delimitedListToStringArray(connectionPort, PORT_DELIMITER)));

        Class<?> clazz = getClassToInstantiate();
        final int portsCount = connectionPortDelimited.size();
        Object parentObject = runtimeInstance;
        for (String field : connectionPortDelimited) {
            PropertyDescriptor property = BeanUtils.getPropertyDescriptor(clazz, field);

            Assert.notNull(property, "Property not found for " + connectionPort + " of " + getComponentName());

            if (connectionPortDelimited.indexOf(field) < (portsCount - 1)) {
                
                Method readMethod = null;
                try {
                    readMethod = clazz.getMethod("get"
                            + StringUtils.capitalize(field));
                } catch (NoSuchMethodException ex) {
                    throw new IllegalArgumentException("No public getter for connection port segment '"
                            + field + "' in " + clazz, ex);
                } catch (SecurityException ex) {
                    Logger.getLogger(AbstractComponent.class.getName()).log(
                            Level.SEVERE, null, ex);
                }
                parentObject = ReflectionUtils.invokeMethod(readMethod,
                        parentObject);
                if (parentObject == null) {
                    return instancesList;
                }
                clazz = parentObject.getClass();
                continue;
            }

            Method readMethod = property.getReadMethod();
            if (ClassUtils.isAssignable(property.getPropertyType(), Collection.class)) {
                handleConnectionPointCollection(readMethod, instancesList, property, parentObject);
            } else if (ClassUtils.isAssignable(property.getPropertyType(), Map.class)) {
                handleConnectionPointMap(readMethod, instancesList, property, parentObject);
            } else {
                handleConnectionPoint(readMethod, instancesList, property, parentObject);
            }
        }
            
        return instancesList;
	}

    /**
     * A null collection adds nothing, and elements that are not ComponentInfo are skipped.
     */
    private void handleConnectionPointCollection(Method readMethod, List<ComponentInfo> instancesList,
            PropertyDescriptor property, Object parentObject) {
        
        @SuppressWarnings("unchecked")
        final Collection<?> collection = (Collection) ReflectionUtils.invokeMethod(readMethod,
                parentObject);
        if (collection != null) {
            for (Object collectionItem : collection) {
                if (collectionItem instanceof ComponentInfo) {
                    instancesList.add((ComponentInfo) collectionItem);
                }
            }
        }
    }

    /**
     * Only the map's values are collected. Unlike a collection port, a null map fails an assertion
     * naming the property and component.
     */
    private void handleConnectionPointMap(Method readMethod, List<ComponentInfo> instancesList,
                                          PropertyDescriptor property, Object parentObject) {
        final Map<?, ?> map = (Map) ReflectionUtils.invokeMethod(readMethod,
                parentObject);
        Assert.notNull(map, "Connection port's collection is null [" + property
                + "] of " + getComponentName());
        for (Object collectionItem : map.values()) {
            if (collectionItem instanceof ComponentInfo) {
                instancesList.add((ComponentInfo) collectionItem);
            }
        }
    }
    
	/**
	 * Adds the property value only when it is a ComponentInfo; null and other types are ignored.
	 */
	private void handleConnectionPoint(Method readMethod, List<ComponentInfo> instancesList, 
	        PropertyDescriptor property, Object parentObject) {
        final Object connectionPointInstance = ReflectionUtils.invokeMethod(readMethod, parentObject);
        if (connectionPointInstance != null && connectionPointInstance instanceof ComponentInfo) {
            instancesList.add((ComponentInfo) connectionPointInstance);
        }
	}

	@Override
	public Object getViewModel(ComponentInfo runtimeInstance,
			List<ComponentInfo> dependencies, ViewType viewType) {
		// The runtime instance itself serves as the view model; the dependencies and view type are
		// ignored unless a subclass overrides this.
		return runtimeInstance;
	}

	@Override
	public boolean disconnectFrom(ComponentInfo childInstance, ComponentInfo parentInstance, String connectionPort) {
        // Unlike connectTo, no check is made that the port is a key of the provided connection
        // points; a non-universal port goes straight to the reflective walk.
        if (UNIVERSAL_PORT.equals(connectionPort)) {
            return disconnectFromUniversalPort(childInstance, parentInstance);
        } else {
            return tryToDisconnectFrom(childInstance, parentInstance, connectionPort);
        }
	}

    /**
     * Finds wrappers in the parent's universal port list by instance name and removes the last
     * match. Both the wrappers and the child must carry instance metadata with a name. If nothing
     * matches, remove is called with null and the method still returns true.
     */
    private boolean disconnectFromUniversalPort(ComponentInfo childInstance, ComponentInfo parentInstance) {
        Assert.isTrue(isUniversalPortConnectionSupported(),
                "Component: " + getComponentName() + "[" + getComponentVersion() 
                + "] doesn't support universal connection port");
        PersistentComponentInfo pciToRemove = null;
        Assert.isTrue(parentInstance instanceof UniversalConnectionExtender,
                "Entity doesn't support universal connection port");
        for (PersistentComponentInfo pci : ((UniversalConnectionExtender)parentInstance).getUniversalPort()) {
            if (pci.getInstanceMetadata().getInstanceName().equals(childInstance.getInstanceMetadata().getInstanceName())) {
                pciToRemove = pci;
            }
        }
        ((UniversalConnectionExtender)parentInstance).getUniversalPort().remove(pciToRemove);
        return true;
    }

	/**
	 * No dependencies are injected by default; subclasses override this.
	 */
	@Override
	public void injectDependencies(ComponentInfo runtimeInstance,
			List<ComponentInfo> dependencies) {
	}
	
	
	/**
	 * Runs after a connected instance has been saved, so the parent's universal port wrappers
	 * refer to it. Each wrapper with the same instance name gets the saved id as text, or null if
	 * the id is still null, and synchronizes its oid from the saved instance. Both assertions run
	 * first, so a missing parameter throws even when the runtime instance has no universal port.
	 */
	protected void onSave(ComponentEvent e){
        Assert.notNull(e.getParameter(),"PersistentComponentInfo is missing");
        Assert.notNull(e.getRuntimeInstance(), "Runtime instance is missing");
		ComponentInfo connectedInstance = (ComponentInfo) e.getParameter();

        if (!(e.getRuntimeInstance() instanceof UniversalConnectionExtender)) return;
		UniversalConnectionExtender pciContainer = (UniversalConnectionExtender) e.getRuntimeInstance();
        for (PersistentComponentInfo pci : pciContainer.getUniversalPort()) {
            if (pci.getInstanceMetadata().getInstanceName().equals(connectedInstance.getInstanceMetadata().getInstanceName())){
            	Long instanceId = connectedInstance.getId();

            	pci.setUniqueInstanceId(instanceId == null? null : instanceId.toString());
            	pci.synchronizeOID(connectedInstance);
            }
        }
    }
	
    /**
     * The event name must match a ComponentEvents constant exactly, or valueOf throws
     * IllegalArgumentException; any constant without a case here is ignored.
     */
    @Override
	public void processEvent(ComponentEvent event) {
        switch(ComponentEvent.ComponentEvents.valueOf(event.getName())){
	        case save : this.onSave(event);break;
	        case beforeSave : this.onBeforeSave(event); break;
	        case afterSave : this.onAfterSave(event); break;
	        case afterLoad : this.onAfterLoad(event); break;
	        default :
        }
    }

    protected void onBeforeSave(ComponentEvent event) {
    }
    
    protected void onAfterSave(ComponentEvent event) {
    }

    /**
     * Must be called once the DAO and class are injected; it tells the DAO which class this
     * component persists, and a missing DAO throws NullPointerException here.
     */
    public void afterPropertiesSet() {
		smartComponentDao.setPersistentClass((Class) getClassToInstantiate());
	}

	@Override
	public List<EventDescriptor> getFiredEvents() {
		// Created lazily so callers never get null; the returned list is this component's own, so
		// adding to it changes the component.
		if (firedEvents ==null){
			firedEvents = new LinkedList<EventDescriptor>();
		}
		return firedEvents;
	}

	
	public void setClassToInstantiate(Class<?> classToInstantiate) {
		this.classToInstantiate = classToInstantiate;
	}

	public Class<?> getClassToInstantiate() {
		return classToInstantiate;
	}

	public void setSmartComponentDao(SmartComponentDao smartComponentDao) {
		this.smartComponentDao = smartComponentDao;
	}

	public SmartComponentDao getSmartComponentDao() {
		return smartComponentDao;
	}

	@Override
	public Map<Class<?>, DependencyDescriptor> getDependencies() {
		return dependencies;
	}

	public void setDependencies(Map<Class<?>, DependencyDescriptor> dependencies) {
		this.dependencies = dependencies;
	}

    /**
     * @return the views
     */
    public Map<ViewType, String> getViews() {
        return views;
    }

    /**
     * @param views the views to set
     */
    public void setViews(Map<ViewType, String> views) {
        this.views = views;
    }
    
	public String getOptionalQuestion() {
	    // A missing question is reported as an empty string so callers need no null check.
	    if (optionalQuestion == null) {
	        return "";
	    }
	    return optionalQuestion;
	}
	
    /**
	 * @param optionalQuestion the optionalQuestion to set
	 */
	public void setOptionalQuestion(String optionalQuestion) {
		this.optionalQuestion = optionalQuestion;
	}

	@Override
	public void setFiredEvents(List<EventDescriptor> events) {
		this.firedEvents =  events;
	}

    /**
     * @return the serializationXPath
     */
    public String getSerializationXPath() {
        return serializationXPath;
    }

    /**
     * @param serializationXPath the serializationXPath to set
     */
    public void setSerializationXPath(String serializationXPath) {
        this.serializationXPath = serializationXPath;
    }

	@Override
	public RootEntityType getRootEntityType() {
		return rootEntityType;
	}
	

    public void setRootEntityType(RootEntityType rootEntityType) {
		this.rootEntityType = rootEntityType;
	}
	
    /**
     * Instantiate additional instances specified in map in attribute metadata
     *
     * @param componentConfiguration component configuration with data from the context
     * @param instance component instance
     */
    protected void prefillMapInstances(ComponentConfiguration componentConfiguration, ComponentInfo instance) {
        Map<String, AttributeConfiguration> attributeConfigurations = componentConfiguration.getAttributeConfiguration();
        // A configuration without attributes leaves the instance untouched.
        if (attributeConfigurations == null || attributeConfigurations.isEmpty()) {
            return;
        }
        for (AttributeConfiguration configuration : attributeConfigurations.values()) {
            AttributeMetadata metadata = configuration.getAttributeMetadata();
            // Every attribute must carry metadata; one without it aborts the whole pre-fill.
            if (metadata == null) {
                throw new IllegalArgumentException("Attribute Configuration does not contain attribute metadata");
            }
            MapBinding mapBinding = metadata.getMapBinding();
            // An attribute with neither a map key nor a value type has no map binding and is
            // skipped.
            if (mapBinding == null ||
                    !StringUtils.hasText(mapBinding.getMapKey()) && !StringUtils.hasText(mapBinding.getValueType())) {
                continue;
            }
            // Exactly one of the two being blank is a configuration error, reported with the
            // component and attribute names.
            if (!StringUtils.hasText(mapBinding.getMapKey()) || !StringUtils.hasText(mapBinding.getValueType())) {
                throw new IllegalArgumentException(componentConfiguration.getComponentName() + "."
                        + configuration.getAttributeMetadata().getName()
                        + " Attribute metadata map binding must contain key and value type");
            }
            // Example: with pathToEntityField "extras.note.text", map key "note" and a value type
            // class name, the "extras" map of the instance receives "note" mapped to a new object
            // of that class.
            Map<String, Object> instanceMap = resolveMap(metadata, instance);
            try {
                // The value type is a fully qualified class name loaded with Class.forName and
                // built through its no-arg constructor; an existing entry under the same key is
                // overwritten, and any failure becomes IllegalArgumentException.
                Object object = Class.forName(mapBinding.getValueType()).newInstance();
                instanceMap.put(mapBinding.getMapKey(), object);
            } catch (Exception ex) {
                throw new IllegalArgumentException("Failed to create new instance of " + mapBinding.getValueType() + ". ", ex);
            }
        }
    }

    /**
     * First tries to resolve existing map, if value of referenced map field is null, new map will be set as field
     * value and returned, if field contains some value, it will be casted to the Map (if this is not instance of the
     * map, then {@link IllegalArgumentException} will be thrown) and returned.
     *
     * @param metadata Attribute metadata to be resolved
     * @param instance Instance from which map should be resolved
     * @return The resolved map
     */
    private Map<String, Object> resolveMap(AttributeMetadata metadata, ComponentInfo instance) {
        String pathToEntityField = metadata.getPathToEntityField();
        // The path is split on literal dots, so "extras.note.text" gives three tokens.
        String[] tokens = pathToEntityField.split("\\.");
        // Fewer than three tokens is rejected, so "extras.note" fails while "extras.note.text"
        // passes.
        if (tokens.length < 3) {
            throw new IllegalArgumentException("Path is not valid, there should be at least 4 segments: " +
                "map.key.property, given path: " + pathToEntityField);
        }
        // Only the first token is used here; it names the map property read and written through
        // MVEL on the instance.
        String pathToMap = tokens[0];
        Object map = MVEL.getProperty(pathToMap, instance);
        // An unset map property is replaced with a new HashMap written back to the instance, so
        // later attributes that bind to the same map reuse it.
        if (map == null) {
            map = new HashMap<String, Object>();
            MVEL.setProperty(instance, pathToMap, map);
        }
        if (!(map instanceof Map)) {
            throw new IllegalArgumentException("Map instance was expected, but found: " + map.getClass().getName());
        }
        return (Map<String, Object>) map;
    }
    
    /**
     * Two components are equal when their names and versions match, whatever their implementation
     * class. The double version is compared boxed, so 0.0 and -0.0 differ while NaN equals NaN.
     */
    @Override
    public boolean equals(Object o) {
    	if (o != null && o instanceof Component) {
    		final Component component = (Component) o;
    		return Objects.equal(component.getComponentName(), getComponentName()) 
    				&& Objects.equal(component.getComponentVersion(), getComponentVersion());
    	} else
    		return false;
    }
    
    @Override
    public int hashCode() {
    	// Built from the same name and version as equals, so equal components hash alike.
    	return Objects.hashCode(getComponentName(), getComponentVersion());
    }

	/**
	 * Needed by getInstanceDisplayLabel and getInstanceSummary, which call the templating service
	 * without a null check.
	 */
	public void setComponentTemplating(ComponentTemplating componentTemplating) {
		this.componentTemplating = componentTemplating;
	}

	@Override
	public Collection<ComponentPluginDescriptor> getPluginDescriptors() {
		return pluginDescriptors;
	}
	
	public void setPluginDescriptors(Collection<ComponentPluginDescriptor> pluginDescriptors){
		this.pluginDescriptors = pluginDescriptors;
	}
}
