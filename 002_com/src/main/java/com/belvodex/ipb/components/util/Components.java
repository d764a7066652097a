package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentDescriptor;
import com.belvodex.ipb.components.ContainerComponent;
import com.belvodex.ipb.components.DynamicCardinalityProvider;
import com.belvodex.ipb.components.domain.AdditionalAttributesProvider;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ExtendedComponent;
import com.belvodex.ipb.components.domain.MultiViewOnlyComponent;
import com.belvodex.ipb.components.domain.PFDeprecated;
import com.belvodex.ipb.components.domain.PropertiesProvider;
import com.belvodex.ipb.components.domain.PropertyMetadata;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.components.domain.ViewModelContext;
import com.belvodex.ipb.components.domain.ViewOnlyComponent;
import com.belvodex.ipb.components.domain.ViewType;
import com.belvodex.ipb.components.services.FieldsExtender;
import com.belvodex.ipb.components.services.RootComponent;
import com.belvodex.ipb.components.viewmodel.ViewModelType;
import com.belvodex.ipb.product.ComponentSignature;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.ClassUtils;

/**
 * Container with utility methods for {@link Component} and {@link com.belvodex.ipb.components.SmartComponent} classes.
 */
@Internal
public final class Components {

    /**
     * Key of the line-of-business entry in a component's properties metadata.
     */
    public static final String PROPERTY_LOB = "lob";

    /**
     * Returns the <code>true</code> if class or some superclass is annotated with @PFDeprecated or @Deprecated annotations, otherwise returns
     * <code>false</code>.
     * 
     * @param component
     *            a component
     * @return the <code>true</code> if class or some superclass is annotated with @PFDeprecated or @Deprecated annotations, otherwise returns
     *         <code>false</code>.
     */
    public static boolean isDeprecated(ComponentDescriptor component) {
        return component.getClass().isAnnotationPresent(PFDeprecated.class) || component.getClass().isAnnotationPresent(Deprecated.class);
    }

    /**
     * Returns the message from the annotation {@link PFDeprecated} of the component or an empty string if the annotation {@link PFDeprecated} is
     * absent.
     * 
     * @param component
     *            a component
     * @return the message from the annotation {@link PFDeprecated} of the component
     */
    public static String getDeprecationMessage(ComponentSignature component) {
        PFDeprecated pfDeprecated = component.getClass().getAnnotation(PFDeprecated.class);
        // Never returns null when the annotation is absent; an empty string stands for "no
        // message".
        return pfDeprecated == null ? "" : pfDeprecated.value();
    }

    /**
     * Returns <code>true</code> if specified component has version bound with <b>root class</b> like a Policy or an Insurable Risk. Otherwise
     * (component has version bound with owner component) returns <code>false</code>.
     * 
     * @param component
     *            a component to check.
     * @return <code>true</code> if specified component has version bound with <b>root class</b> otherwise returns <code>false</code>.
     */
    public static boolean isRoot(Component component) {
        return component instanceof RootComponent;
    }

    public static boolean isCardinalityProvider(Component component) {
        return (component instanceof DynamicCardinalityProvider);
    }

    public static boolean useViewModelAsContext(Component component) {
        return (component != null && component instanceof ViewModelContext);
    }

    /**
     * Checks whether the component is a {@link ContainerComponent}.
     * 
     * @param component
     *            a component to check.
     * @return <code>true</code> if the component is a {@link ContainerComponent}, otherwise <code>false</code>.
     */
    public static boolean isContainer(ComponentDescriptor component) {
        return component instanceof ContainerComponent;
    }

    /**
     * Checks whether component is view only component.
     * 
     * @param component
     *            a component to check.
     * @return <code>true</code> if the component is a {@link ViewOnlyComponent} or {@link MultiViewOnlyComponent}, otherwise <code>false</code>.
     */
    public static boolean isViewOnly(ComponentDescriptor component) {
        return component instanceof ViewOnlyComponent || component instanceof MultiViewOnlyComponent;
    }

    /**
     * Returns <code>true</code> if both components have same name and version.
     * 
     * @param componentA
     *            a component to compare.
     * @param componentB
     *            a component to compare.
     * @return <code>true</code> if both components have same name and version.
     */
    public static boolean equalNameAndVersion(ComponentDescriptor componentA, ComponentDescriptor componentB) {
        return Objects.equal(componentA.getComponentName(), componentB.getComponentName())
                && (componentA.getComponentVersion() == componentB.getComponentVersion());
    }

    /**
     * Returns <code>true</code> if component implements AdditionalAttributesProvider and declares classes implementing FieldsExtender, thus
     * supporting attribute extension.
     * 
     * @param component
     *            a component to check.
     * @return <code>true</code> if component supports attribute extension.
     */
    public static boolean supportsAttributeExtension(Component component) {
        return component instanceof AdditionalAttributesProvider && supportsFieldsExtension(component);
    }

    /**
     * Returns <code>true</code> if component declares classes implementing FieldsExtender.
     * 
     * @param component
     *            a component to check.
     * @return <code>true</code> if component declares classes implementing FieldsExtender.
     */
    private static Boolean supportsFieldsExtension(Component component) {
        for (Class<?> dataInterfaceType : component.getProvidedDataInterfaces()) {
            if (!UniversalUnpersistentEntity.class.isAssignableFrom(dataInterfaceType) && FieldsExtender.class.isAssignableFrom(dataInterfaceType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether component is extended.
     * 
     * @param component
     *            a component.
     * @return <code>true</code> if component is extends other component.
     * @see ExtendedComponent
     */
    public static boolean isExtendedComponent(ComponentSignature component) {
        return component instanceof ExtendedComponent;
    }

    /**
     * Returns component extensions.
     * 
     * @param component
     *            a component.
     * @return Returns component extensions. If component has no extensions empty Map will be returned.
     * @see ExtendedComponent
     */
    public static Map<String, Class<?>> getExtensions(ComponentSignature component) {
        if (isExtendedComponent(component) && ((ExtendedComponent) component).getExtensionMap() != null) {
            return ((ExtendedComponent) component).getExtensionMap();
        }

        return Collections.emptyMap();
    }

    /**
     * ConcurrentHashMap rejects null values, so Object.class marks "no annotation". This lets a
     * negative lookup be cached too.
     */
    private static final Class<?> NULL_VALUE = Object.class;

    /**
     * Cached per concrete component class. Two threads may both compute the same entry, which is
     * harmless because the result is identical.
     */
    private static final Map<Class<? extends Component>, Class<?>> viewModelAnnotationCache = new ConcurrentHashMap<>();

    /**
     * Returns view model type for specified component
     * 
     * @param component
     *            a component
     * @return view model (UI) type for component or NULL if component doesn't use viewModel
     */
    public static Class<?> viewModelType(Component component) {
        Class<? extends Component> compClazz = component.getClass();
        Class<?> result = viewModelAnnotationCache.get(compClazz);
        if (result != null) {
            return result == NULL_VALUE ? null : result;
        }

        // Spring's ClassUtils.getMethod throws IllegalStateException when no public
        // getViewModel(ComponentInfo, List, ViewType) exists on the class or its supertypes.
        Method method = ClassUtils.getMethod(compClazz, "getViewModel", new Class<?>[] { ComponentInfo.class, List.class, ViewType.class });
        // The annotation is read from the method as resolved on the concrete class.
        ViewModelType viewModelType = method.getAnnotation(ViewModelType.class);
        if (viewModelType == null) {
            viewModelAnnotationCache.put(compClazz, NULL_VALUE);
            return null;
        }

        result = viewModelType.value();
        viewModelAnnotationCache.put(compClazz, result);
        return result;
    }

    /**
     * The line of business.
     * 
     * @param component
     *            a component.
     * @return line of business if present, otherwise <code>null</code>.
     */
    public static String lineOfBusiness(ComponentDescriptor component) {
        if (component instanceof PropertiesProvider) {
            PropertyMetadata property = ((PropertiesProvider) component).getPropertiesMetadata().get(PROPERTY_LOB);
            return property != null ? property.getValue() : null;
        }
        return null;
    }

    /**
     * The properties of component.
     * 
     * @param component
     *            a component.
     * @return properties of component if present, otherwise empty map.
     */
    public static Map<String, PropertyMetadata> getProperties(ComponentSignature component) {
        if (component instanceof PropertiesProvider) {
            Map<String, PropertyMetadata> props = ((PropertiesProvider) component).getPropertiesMetadata();
            if (props != null) {
                return props;
            }
        }
        return Collections.emptyMap();
    }

    /**
     * Function of {@link ComponentSignature} which resolves component name.
     * 
     * @return function of {@link ComponentSignature} which resolves component name.
     */
    public static Function<ComponentSignature, String> componentName() {
        return GetComponentName.INSTANCE;
    }

    /**
     * Function of {@link ComponentDescriptor} which resolves component description.
     * 
     * @return function of {@link ComponentDescriptor} which resolves component description.
     */
    public static Function<ComponentDescriptor, String> componentDescription() {
        return GetComponentDescription.INSTANCE;
    }

    /**
     * Function of {@link Component} which resolves component root entity type.
     * 
     * @return function of {@link Component} which resolves component root entity type.
     */
    public static Function<Component, RootEntityType> componentRootEntityType() {
        return GetComponentEntityType.INSTANCE;
    }

    /**
     * Predicate which used to filter {@link Component} by signature.
     * 
     * @param signature
     *            a signature.
     * @return predicate which used to filter {@link Component} by signature.
     */
    public static Predicate<ComponentSignature> hasSignature(ComponentSignature signature) {
        return new HasSignature(signature);
    }

    /**
     * Stateless single-instance functions, so one instance is shared by every caller.
     */
    private static enum GetComponentName implements Function<ComponentSignature, String> {

        INSTANCE;

        @Override
        public String apply(ComponentSignature input) {
            return input.getComponentName();
        }

    }

    private static enum GetComponentDescription implements Function<ComponentDescriptor, String> {

        INSTANCE;

        @Override
        public String apply(ComponentDescriptor input) {
            return input.getComponentDescription();
        }

    }

    private static enum GetComponentEntityType implements Function<Component, RootEntityType> {

        INSTANCE;

        @Override
        public RootEntityType apply(Component input) {
            return input.getRootEntityType();
        }

    }

    /**
     * Matches on a null-safe name comparison plus an equal version.
     */
    private static class HasSignature implements Predicate<ComponentSignature> {

        private ComponentSignature signature;

        public HasSignature(ComponentSignature signature) {
            this.signature = signature;
        }

        @Override
        public boolean apply(ComponentSignature _signature) {
            return Objects.equal(signature.getComponentName(), _signature.getComponentName())
                    && signature.getComponentVersion() == _signature.getComponentVersion();
        }

    }
}
