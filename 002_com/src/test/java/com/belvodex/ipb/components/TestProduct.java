package com.belvodex.ipb.components;

import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ConnectionPoint;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.ExtensionEntity;
import com.belvodex.ipb.components.domain.GroupingMarker;
import com.belvodex.ipb.components.domain.GroupingMarkerProvider;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.domain.PropertyConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.services.ComponentInstancesConstructor;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.components.services.ComponentTemplating;
import com.belvodex.ipb.components.services.ComponentXmlUtils;
import com.belvodex.ipb.components.services.ProductFactoryFacade;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;
import com.belvodex.ipb.components.services.XmlSchemaGenerationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Test product: a root entity ("root", with extensions on the port "extensions" and the
 * data-object manager "dom" and the component manager "cm" on its universal port) managing up to
 * three extensions ("ext").
 */
public final class TestProduct {

    private TestProduct() {
    }

    /** The root entity of the test product. */
    public static class Root implements IEntityInfo, UniversalConnectionExtender {
        private ComponentInstanceMetadata instanceMetadata;
        private final List<PersistentComponentInfo> universalPort = new ArrayList<PersistentComponentInfo>();
        private final List<ExtensionEntity> extensions = new ArrayList<ExtensionEntity>();
        private String productCd = "TP";
        private Double productVersion = 1.0;

        public List<ExtensionEntity> getExtensions() { return extensions; }
        @Override public List<PersistentComponentInfo> getUniversalPort() { return universalPort; }
        @Override public Integer getLastComponentInfoSeqNo() { return universalPort.size() + 1; }
        @Override public Long getId() { return null; }
        @Override public void setId(Long id) { }
        @Override public ComponentInstanceMetadata getInstanceMetadata() { return instanceMetadata; }
        @Override public void setInstanceMetadata(ComponentInstanceMetadata metadata) { this.instanceMetadata = metadata; }
        @Override public String getTypeAsString() { return "policy"; }
        @Override public String getProductCd() { return productCd; }
        @Override public void setProductCd(String productCd) { this.productCd = productCd; }
        @Override public RootEntityType getRootEntityType() { return RootEntityType.policy; }
        @Override public void setRootEntityType(RootEntityType entityType) { }
        @Override public String getEntitySubtype() { return "policy"; }
        @Override public void setEntitySubtype(String entitySubtype) { }
        @Override public Double getProductVersion() { return productVersion; }
        @Override public void setProductVersion(Double productVersion) { this.productVersion = productVersion; }
        @Override public String getLOB() { return "AUTO"; }
    }

    /** The root component: it groups the instances below a root by the root's product code. */
    public static class RootComponent extends SmartComponent implements GroupingMarkerProvider {
        @Override
        public GroupingMarker resolveGroupingMarker(final ComponentInfo componentInfo) {
            return new GroupingMarker() {
                @Override public String getStringRepresentation() { return ((Root) componentInfo).getProductCd(); }
                @Override public boolean isEqualTo(GroupingMarker other) { return getStringRepresentation().equals(other.getStringRepresentation()); }
            };
        }

        @Override
        public List<GroupingMarker> getAvailableMarkerValues() {
            return Collections.emptyList();
        }
    }

    /** Adds the components of the test product to the context once. */
    public static void registerComponents(ApplicationContext context) {
        ConfigurableListableBeanFactory factory = ((ConfigurableApplicationContext) context).getBeanFactory();
        if (factory.containsBean("testRootComponent")) {
            return;
        }
        Map<String, ConnectionPoint> ports = new LinkedHashMap<String, ConnectionPoint>();
        ports.put(AbstractComponent.UNIVERSAL_PORT, point(PersistentComponentInfo.class));
        ports.put("extensions", point(ExtensionEntity.class));
        factory.registerSingleton("testRootComponent", component(context, new RootComponent(), "TestRoot", Root.class, ports));
        SmartComponent extension = component(context, new SmartComponent(), "TestExtension", ExtensionEntity.class,
                new LinkedHashMap<String, ConnectionPoint>());
        extension.setProvidedDataInterfaces(Collections.<Class<?>>singleton(ExtensionEntity.class));
        factory.registerSingleton("testExtensionComponent", extension);
    }

    private static SmartComponent component(ApplicationContext context, SmartComponent component, String name, Class<?> type,
            Map<String, ConnectionPoint> ports) {
        component.setName(name);
        component.setVersion(1.0);
        component.setClassToInstantiate(type);
        component.setProvidedConnectionPoints(ports);
        component.setProvidedDataInterfaces(Collections.<Class<?>>emptySet());
        component.setComponentRepository(context.getBean("componentRepository", ComponentRepository.class));
        component.setComponentTemplating(context.getBean("componentTemplating", ComponentTemplating.class));
        component.setComponentXmlUtils(context.getBean("componentXmlUtils", ComponentXmlUtils.class));
        component.setXmlSchemaGenerationUtil(context.getBean("xmlSchemaGenerationUtil", XmlSchemaGenerationUtil.class));
        component.setComponentInstancesConstructor(context.getBean("componentInstancesConstructor", ComponentInstancesConstructor.class));
        component.setProductFactoryFacade(context.getBean("productFactoryFacade", ProductFactoryFacade.class));
        return component;
    }

    private static ConnectionPoint point(Class<?> type) {
        ConnectionPoint point = new ConnectionPoint();
        point.setClassName(type);
        return point;
    }

    /** root (TestRoot), ext (TestExtension, 0..3 on root.extensions), dom and cm (managers of ext). */
    public static EntityConfiguration entityConfiguration() {
        Map<String, ComponentConfiguration> configurations = new LinkedHashMap<String, ComponentConfiguration>();
        configurations.put("root", configuration("root", "TestRoot", null, null));
        ComponentConfiguration ext = configuration("ext", "TestExtension", "root", "extensions");
        ext.setMinInstances(0);
        ext.setMaxInstances(3);
        ext.setComponentLabel("Extension");
        AttributeMetadata note = new AttributeMetadata();
        note.setName("extraString1");
        note.setDataType(DataType.String);
        note.setPathToEntityField("extraString1");
        note.setFullQuoteInd(Boolean.TRUE);
        ext.getAttributeConfiguration().put("extraString1", new AttributeConfiguration(note));
        configurations.put("ext", ext);
        ComponentConfiguration dom = configuration("dom", "DataObjectManager", "root", AbstractComponent.UNIVERSAL_PORT);
        property(dom, "manageableInterfaces", ExtensionEntity.class.getName());
        property(dom, "selectedColumns", "name=Name");
        property(dom, "availableColumns", "name=Name");
        configurations.put("dom", dom);
        ComponentConfiguration manager = configuration("cm", "ComponentManager", "root", AbstractComponent.UNIVERSAL_PORT);
        property(manager, "manageableInterfaces", ExtensionEntity.class.getName());
        configurations.put("cm", manager);
        EntityConfiguration entity = new EntityConfiguration();
        entity.setEntityCd("TP");
        entity.setEntityVersion(1.0);
        entity.setRootEntityType(RootEntityType.policy);
        entity.setEntitySubtype("policy");
        entity.setComponentConfigurationsMap(configurations);
        return entity;
    }

    private static ComponentConfiguration configuration(String reference, String component, String parent, String port) {
        ComponentConfiguration configuration = new ComponentConfiguration();
        configuration.setReferenceName(reference);
        configuration.setComponentName(component);
        configuration.setComponentVersion(1.0);
        configuration.setConnectionRefName(parent);
        configuration.setConnectedToPort(port);
        configuration.setMinInstances(1);
        configuration.setMaxInstances(1);
        return configuration;
    }

    private static void property(ComponentConfiguration configuration, String name, String value) {
        PropertyConfiguration property = new PropertyConfiguration();
        property.setName(name);
        property.setValue(value);
        configuration.getPropertyConfiguration().put(name, property);
    }
}
