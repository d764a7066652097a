package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.ComponentDescriptor;
import com.belvodex.ipb.components.dto.ComponentInstanceDisplayInfo;
import com.belvodex.ipb.components.dto.ComponentPluginDescriptor;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Component is the central element of business flow configuration.
 * <p>
 * Component represents plug-able logical unit and it can be viewed from different perspectives.
 * <p>
 * Overall structure and functional features of IPB is represented through components. They can produce data, process data,
 * change lifecycle or state of other component etc. By adjusting component configuration and connecting components to
 * other components and entities business behavior and UI is changed.
 *
 */
@CanExtend
@CanInvoke
public interface Component extends ComponentDescriptor, Persistent {

    /**
     * Returns data types supported by this component
     * <p>
     *
     * @return all data types this component can fullfil dependencies as producer
     */
    public Set<Class<?>> getProvidedDataInterfaces();

    /**
     * Map of all connection points provided by this component
     * <p>
     *
     * @return all connection points provided by this component
     */
    public Map<String, ConnectionPoint> getProvidedConnectionPoints();

    /**
     * Returns {@link ComponentType} for this component
     * <p>
     *
     * @return component type
     */
    public ComponentType getComponentType();

    /**
     * Returns path to view for specified {@link ViewType}
     * <p>
     * For example: "jspf/someComponentNewView.jspf"
     * <p>
     *
     * @param viewType {@link ViewType}
     * @return path to view
     */
    public String getView(ViewType viewType);

    /**
     * Instantiates new ComponentInfo using provided base configuration. Uses default generated component instance name.
     * <p>
     *
     * @return new component information
     */
    public ComponentInfo instantiate(ComponentConfiguration componentConfiguration);

        /**
     * Instantiates new ComponentInfo using provided base configuration. Allows to specify instance name explicitly.
     * <p>
     *
     * @return new component information
     */
    public ComponentInfo instantiate(String componentInstanceName, ComponentConfiguration componentConfiguration);

    /**
     * Connects provided source object to target object using provided connection points
     * <p>
     *
     * @param source sending component
     * @param target receiving component
     * @param providedConnectionPointKey supported method for provided source/target combination
     * @return if connection was successful
     */
    public boolean connectTo(Object source, Object target, String providedConnectionPointKey);

    /**
     * Component description
     * <p>
     *
     * @return component description
     */
    @Deprecated
    public String getDescription();

    /**
     * Component name
     * <p>
     *
     * @return component name
     */
    @Deprecated
    public String getName();

    /**
     * Component version
     * <p>
     *
     * @return component version
     */
    @Deprecated
    public double getVersion();

    /**
     * Default tab label which will be displayed on levy expansion.
     * <p>
     *
     * @return component tab label
     */
    public String getDefaultTabLabel();

    /**
     * Validation for component configuration and placement to Entity Configuration
     * <p>
     *
     * @param componentConfiguration component configuration to validate
     * @param entityConfiguration entity configuration the component is placed to
     * @return validation result
     */
    @Deprecated
    public ResultStatus validate(ComponentConfiguration componentConfiguration, EntityConfiguration entityConfiguration);

    /**
     * Get all available ComponentInfo instances which providing connection point implementation for
     * provided ComponentInfo instance
     * <p>
     *
     * @param connectionPoint connection point
     * @return list of provider component
     */
    public List<ComponentInfo> getConnectionPointInstances(ComponentInfo connectionPoint);

    /**
     * Get label which will be used for instance title on UI cards
     * <p>
     *
     * @return label
     */
    public String getInstanceDisplayLabel(ComponentInstanceDisplayInfo displayInfo);

    /**
     * Get view model
     * <p>
     *
     * @return object for view rendering
     */
    public Object getViewModel(ComponentInfo componentInfo, List<ComponentInfo> componentInfoConnectionPoints, ViewType viewType);


    /**
     * Injects configured dependencies into provided component information
     * <p>
     *
     * @param componentInfo          component instance
     * @param connectionPointsToInit connection points to inject into component information
     */
    public void injectDependencies(ComponentInfo componentInfo, List<ComponentInfo> connectionPointsToInit);

    /**
     * Disconnects two provided component entities using provided connection point
     * <p>
     *
     * @param targetComponentInfo component info
     * @param sourceComponentInfo component info
     * @param connectionPointKey  connection point name
     * @return disconnection status
     */
    public boolean disconnectFrom(ComponentInfo targetComponentInfo, ComponentInfo sourceComponentInfo,
                                  String connectionPointKey);


    /**
     * Process provided event
     * <p>
     *
     * @param event component event
     */
    public void processEvent(ComponentEvent event);

    /**
     * Get all events fired by this component
     * <p>
     *
     * @return list of all fired events
     */
    public List<EventDescriptor> getFiredEvents();

    /**
     * Set events fired by this component
     * <p>
     *
     * @param firedEvents list of fired events
     */
    public void setFiredEvents(List<EventDescriptor> firedEvents);

    /**
     * Returns dependencies of current component
     * <p>
     *
     * @return dependencies map : key - data type of the dependency, value - DependencyDescriptor object
     */
    public Map<Class<?>, DependencyDescriptor> getDependencies();

    /**
     * Get html content for details panel on UI (additional information)
     * <p>
     *
     * @return String html content
     */
    public String getInstanceSummary(ComponentInstanceDisplayInfo componentInstanceDisplayInfo);

    /**
     * Root entity type which relates to provided component
     * <p>
     *
     * @return root entity type
     */
    public RootEntityType getRootEntityType();

    /**
     * All supported plugin descriptors
     * <p>
     * @return plugin descriptors
     */
    public Collection<ComponentPluginDescriptor> getPluginDescriptors();
}
