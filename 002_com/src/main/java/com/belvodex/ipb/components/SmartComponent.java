/*
 * Defines a configurable component that creates runtime instances, seeds their attribute defaults,
 * and edits the attribute configuration, giving each added attribute a new order number and a path
 * into the instance's additionalFields map. It turns instances into DOM XML by evaluating each
 * attribute's MVEL path against the instance, adds element and complex-type fragments for the
 * component to an XSD, and rebuilds instances from XML nodes by dispatching on the node's state
 * marker (created, deleted, unchanged or updated). The newer serialization entry points forward to
 * an injected XmlSerializationSupport. All collaborators arrive through setters and must be wired
 * before the XML, schema or factory paths run.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.AdditionalAttributesProvider;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.AttributesProvider;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentEvent;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentLoadInfo;
import com.belvodex.ipb.components.domain.ComponentXmlSerializationSupport;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.domain.GroupingMarkerResolver;
import com.belvodex.ipb.components.domain.GroupingMarkerRetrievalStrategy;
import com.belvodex.ipb.components.domain.LabelConfiguration;
import com.belvodex.ipb.components.domain.PropertiesProvider;
import com.belvodex.ipb.components.domain.PropertyMetadata;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.components.domain.XmlSerializationSupport;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;
import com.belvodex.ipb.components.paths.ComponentPathBuilder;
import com.belvodex.ipb.components.plugin.PluginManager;
import com.belvodex.ipb.components.serialization.domain.ComponentDeserializationContext;
import com.belvodex.ipb.components.serialization.domain.ComponentNodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.ComponentSerializationContext;
import com.belvodex.ipb.components.serialization.domain.ConversionResult;
import com.belvodex.ipb.components.serialization.domain.MetadataDeserializationResult;
import com.belvodex.ipb.components.serialization.domain.NodeSerializationMetadata;
import com.belvodex.ipb.components.serialization.domain.State;
import com.belvodex.ipb.components.services.ComponentInstancesConstructor;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.components.services.ComponentXmlSerializationServiceHelper;
import com.belvodex.ipb.components.services.ComponentXmlUtils;
import com.belvodex.ipb.components.services.FieldsExtender;
import com.belvodex.ipb.components.services.ProductFactory;
import com.belvodex.ipb.components.services.ProductFactoryFacade;
import com.belvodex.ipb.components.services.XmlSchemaGenerationUtil;
import com.belvodex.ipb.components.util.AbstractComponentXmlUtils;
import com.belvodex.ipb.components.util.DOMUtils;
import com.belvodex.ipb.components.util.DataTypeUtils;
import com.belvodex.ipb.components.xml.SerializableComponent;
import com.belvodex.ipb.components.xml.XmlSchemaBuilder;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.ClassUtils;
import org.mvel2.MVEL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Component definition that also acts as its own attribute, property and label metadata holder.
 * The view-only checks used for XML output, schema output and XML input differ slightly in which
 * class they inspect, so each method keeps its own check.
 */
@CanExtend
@CanInvoke
public class SmartComponent extends AbstractComponent implements AttributesProvider, AdditionalAttributesProvider, PropertiesProvider, ComponentXmlSerializationSupport, XmlSerializationSupport, SerializableComponent,
        GroupingMarkerResolver, ManageableComponent {

    /**
     * Protected and static, so subclasses log through this same logger under this class's name.
     */
    protected static final Logger LOG = LoggerFactory.getLogger(SmartComponent.class);
    private static final long serialVersionUID = -6800223696344713408L;

    /**
     * Values passed as minOccurs for the component element in generated schemas: 1 for a root
     * component, 0 for a nested one.
     */
    protected Integer MIN_OCCURS_0 = 0;
    protected Integer MIN_OCCURS_1 = 1;

    /**
     * Injected collaborators used by the DOM serialization, schema and deserialization paths. None
     * is null-checked before use.
     */
    protected ComponentXmlUtils componentXmlUtils;
    protected ProductFactory productFactory;
    protected ProductFactoryFacade productFactoryFacade;
    protected ComponentInstancesConstructor componentInstancesConstructor;
    protected ComponentXmlSerializationServiceHelper componentXmlSerializationServiceHelper;
    protected ComponentRepository componentRepository;

    /**
     * Target of applySerializationChanges, deserializeComponent, generateXmlSchema and
     * serializeComponent, which only forward to it.
     */
    protected XmlSerializationSupport defaultXmlSerializationProvider;
    protected PluginManager pfPluginManager;
    protected ComponentPathBuilder componentPathBuilder;

    /**
     * Only stored and returned here; instantiate and the XML paths read attributes from the
     * ComponentConfiguration they are given, not from this map.
     */
    private Map<String, AttributeMetadata> attributesMetadata;
    /**
     * Reported through the isAttributes...Mutable getters and left false unless a setter is
     * called.
     */
    private boolean attributesNumberMutable;
    private boolean attributesConstraintsMutable;
    private boolean attributesLookupInfoMutable;
    private Map<String, PropertyMetadata> propertiesMetadata;
    private Map<String, LabelConfiguration> labelConfiguration;

    /**
     * Held for the GroupingMarkerResolver contract and only stored and returned here.
     */
    private GroupingMarkerRetrievalStrategy groupingMarkerResolutionStrategy;
    /**
     * Supplies the reference name that serves as the element name in instance XML and schemas, and
     * as the key for matching incoming XML nodes back to a configuration.
     */
    private XmlSchemaGenerationUtil xmlSchemaGenerationUtil;

    public SmartComponent() {
        super();
    }

    public SmartComponent(Class<?> classToInstantiate) {
        super(classToInstantiate);
    }

    @Override
    public ComponentInfo instantiate(ComponentConfiguration componentConfiguration) throws IllegalArgumentException {
        ComponentInfo instance = super.instantiate(componentConfiguration);
        // A null instance from the superclass is passed back as is, with no extended fields or
        // defaults applied.
        if (instance == null) {
            return instance;
        }
        if (instance instanceof FieldsExtender) {
            fillExtendedFields((FieldsExtender) instance, componentConfiguration);
        }
        prepareAttributes(componentConfiguration, instance);
        return instance;
    }

    /**
     * Builds a fresh insertion-ordered map with one ExtendedField per attribute flagged as an
     * additional component attribute and installs it on the instance. Each entry is keyed and
     * coded by the attribute name and has no value set. Two attributes with the same name leave a
     * single entry, and any additional fields the instance had before are replaced by this map.
     */
    protected void fillExtendedFields(FieldsExtender instance, ComponentConfiguration configuration) {
        Map<String, ExtendedField> additionalFields = new LinkedHashMap<String, ExtendedField>();
        for (AttributeConfiguration attribute : configuration.getAttributeConfiguration().values()) {
            if (attribute.getAttributeMetadata().getAdditionalComponentAttributeInd()) {
                ExtendedField newExtendedField = new ExtendedField();
                newExtendedField.setExtendedFieldCd(attribute.getAttributeMetadata().getName());
                additionalFields.put(attribute.getAttributeMetadata().getName(), newExtendedField);
            }
        }
        instance.setAdditionalFields(additionalFields);
    }

    /**
     * Writes each attribute's data-type default onto the instance. A null default means the
     * attribute has none and nothing is written. A failed write is logged inside setAttributeValue
     * and does not stop the loop, so later attributes still get their defaults.
     */
    protected void prepareAttributes(ComponentConfiguration componentConfiguration, ComponentInfo componentInfo) {
        for (AttributeConfiguration attribute : componentConfiguration.getAttributeConfiguration().values()) {
            AttributeMetadata meta = attribute.getAttributeMetadata();
            Object defaultValue = DataTypeUtils.getDefaultValue(meta);
            if (defaultValue != null) {
                setAttributeValue(componentInfo, meta, defaultValue);
            }
        }
    }

    /**
     * Intentionally empty hook.
     */
    @Override
    public void updateAttributesMetadata() {

    }

    @Override
    public void addAttribute(AttributeMetadata attributeMetadata, ComponentConfiguration componentConfiguration) {
        AttributeConfiguration attrCfg = new AttributeConfiguration();
        Set<String> keySet = componentConfiguration.getAttributeConfiguration().keySet();
        // Starting at -1 gives the first attribute of an empty configuration order number 0. With
        // existing order numbers 0, 3 and 1, the maximum is 3 and the new attribute gets 4.
        int maxOrderNr = -1;
        for (String key : keySet) {
            int orderNr = componentConfiguration.getAttributeConfiguration().get(key).getAttributeMetadata().getOrderNr();
            if (orderNr > maxOrderNr) {
                maxOrderNr = orderNr;
            }
        }
        attributeMetadata.setOrderNr(maxOrderNr + 1);
        String dataTypeSuffix = DataTypeUtils.getDataTypeSuffix(attributeMetadata.getDataType());
        // For an attribute named "discount", the path becomes "additionalFields.discount."
        // followed by the suffix of its data type. It reaches the typed value on that attribute's
        // ExtendedField entry, the same property setAttributeValue writes.
        attributeMetadata.setPathToEntityField("additionalFields." + attributeMetadata.getName() + "." + dataTypeSuffix);
        attrCfg.setAttributeMetadata(attributeMetadata);
        componentConfiguration.getAttributeConfiguration().put(attributeMetadata.getName(), attrCfg);
    }

    @Override
    public void removeAttribute(AttributeMetadata attributeMetadata, ComponentConfiguration componentConfiguration) {
        String key = attributeMetadata.getName();
        if (componentConfiguration.getAttributeConfiguration().containsKey(key)) {
            componentConfiguration.getAttributeConfiguration().remove(key);
        }
    }

    @Override
    public void updatePropertiesMetadata() {

    }

    @Override
    public void processEvent(ComponentEvent event) {
        super.processEvent(event);
    }

    @Override
    public Map<String, AttributeMetadata> getAttributesMetadata() {
        return attributesMetadata;
    }

    @Override
    public void setAttributesMetadata(Map<String, AttributeMetadata> attributesMetadata) {
        this.attributesMetadata = attributesMetadata;
    }

    @Override
    public void setPropertiesMetadata(Map<String, PropertyMetadata> propertiesMetadata) {
        this.propertiesMetadata = propertiesMetadata;
    }

    @Override
    public Map<String, PropertyMetadata> getPropertiesMetadata() {
        return propertiesMetadata;
    }

    @Override
    public boolean isAttributesConstraintsMutable() {
        return attributesConstraintsMutable;
    }

    @Override
    public boolean isAttributesLookupInfoMutable() {
        return attributesLookupInfoMutable;
    }

    @Override
    public boolean isAttributesNumberMutable() {
        return attributesNumberMutable;
    }

    @Override
    public Node getComponentXml(Document doc, ComponentConfigurationDTO componentConfiguration, ComponentInfo runtimeInstance, String namespace, ResultStatus resultStatus) {
        Assert.notNull(componentConfiguration, "Component configuration cannot be null for component instance: " + runtimeInstance);

        if (isComponentInstanceSerializable(runtimeInstance, componentConfiguration)) {
            LOG.info("   Formating xml for: " + componentConfiguration.getComponentName());

            // The prefix is applied to each attribute child element, while the root element is
            // created with the namespace URI alone.
            String namespacePrefix = componentXmlUtils.getNamespacePrefix();

            Node root = AbstractComponentXmlUtils.createDOMElementWithNS(namespace,
                    xmlSchemaGenerationUtil.getComponentReferenceName(componentConfiguration), doc);

            // Properties go on first so the root element already has its oid and state before
            // attribute children are appended.
            serializeComponentProperties(doc, runtimeInstance, root);
            serializeComponentAttributes(doc, componentConfiguration, runtimeInstance, resultStatus, namespacePrefix, root);

            return root;
        } else {
            LOG.info("   Component is not serializable. Skipping.");
            return null;
        }
    }

    /**
     * Lets callers holding a plain Object reuse the typed overload. Anything that is not a
     * ComponentInfo yields null, just like a non-serializable component.
     */
    public Node getComponentXml(Document doc, ComponentConfigurationDTO componentConfiguration, Object runtimeInstance, String namespace, ResultStatus resultStatus) {
        if (runtimeInstance instanceof ComponentInfo) {
            return getComponentXml(doc, componentConfiguration, (ComponentInfo) runtimeInstance, namespace, resultStatus);
        } else {
            return null;
        }
    }

    /**
     * An instance is excluded when its class is, or extends, UniversalUnpersistentEntity or
     * MultiViewOnlyComponentInfo, or when this component's own class is MultiViewOnlyCompnent or
     * ViewOnlyComponent. ClassUtils.isAssignable is true for the class itself and for any subtype.
     */
    protected boolean isComponentInstanceSerializable(ComponentInfo runtimeInstance, ComponentConfigurationDTO componentConfiguration) {
        return !(ClassUtils.isAssignable(runtimeInstance.getClass(), UniversalUnpersistentEntity.class)
                || ClassUtils.isAssignable(runtimeInstance.getClass(), MultiViewOnlyComponentInfo.class)
                || ClassUtils.isAssignable(getClass(), MultiViewOnlyCompnent.class) || ClassUtils.isAssignable(getClass(), com.belvodex.ipb.components.domain.ViewOnlyComponent.class));
    }

    protected void serializeComponentProperties(Document doc, ComponentInfo runtimeInstance, Node root) {
        // Every serialized instance is stamped with the no-change marker. That is the same value
        // getComponentFromXmlNode compares against when it picks the unchanged path.
        DOMUtils.addAttributeSetValue(doc, root, "oid", runtimeInstance.getInstanceMetadata().getInstanceName());
        DOMUtils.addAttributeSetValue(doc, root, "state", componentXmlUtils.getNoChangeState());
    }

    /**
     * Object-typed twin of the method above. Non-ComponentInfo instances get no oid or state
     * attribute.
     */
    protected void serializeComponentProperties(Document doc, Object runtimeInstance, Node root) {
        if (runtimeInstance instanceof ComponentInfo) {
            ComponentInfo compInfo = (ComponentInfo) runtimeInstance;
            DOMUtils.addAttributeSetValue(doc, root, "oid", compInfo.getInstanceMetadata().getInstanceName());
            DOMUtils.addAttributeSetValue(doc, root, "state", componentXmlUtils.getNoChangeState());
        }
    }

    /**
     * Copies the attribute configurations into a map sorted without regard to case, so element
     * order no longer depends on the configuration map. For example, "amount", "Balance" and
     * "code" come out in that order. Names differing only in case count as one key, so only the
     * value put last for them is serialized.
     */
    protected void serializeComponentAttributes(Document doc, ComponentConfigurationDTO componentConfiguration, ComponentInfo runtimeInstance, ResultStatus resultStatus, String namespacePrefix, Node root) {
        Map<String, AttributeConfiguration> sortedAttributes = new TreeMap<String, AttributeConfiguration>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        });
        sortedAttributes.putAll(componentConfiguration.getAttributeConfiguration());
        for (Map.Entry<String, AttributeConfiguration> entry : sortedAttributes.entrySet()) {
            String attributeName = entry.getKey();
            AttributeConfiguration attrConfig = entry.getValue();
            AttributeMetadata attrMetadata = attrConfig.getAttributeMetadata();

            // Each attribute is handled on its own; a failure inside serializeComponentAttribute
            // is caught there, so the remaining attributes still serialize.
            if (isAttributeSerializable(attrMetadata)) {
                serializeComponentAttribute(doc, componentConfiguration, runtimeInstance, resultStatus, namespacePrefix, root, attrMetadata);
            } else {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Encountered read only or non-serializable atttribute: " + attributeName + " for component: " + componentConfiguration.getComponentName() + ". Skipping.");
                }
            }
        }
    }

    /**
     * A null serializable flag counts as serializable; only an explicit Boolean.FALSE excludes the
     * attribute.
     */
    protected boolean isAttributeSerializable(AttributeMetadata attrMetadata) {
        return !Boolean.FALSE.equals(attrMetadata.getSerializable());
    }

    /**
     * Evaluates the attribute's entity path with MVEL against the instance and appends a prefixed
     * child element named after the attribute, holding the result. An attribute without a path is
     * skipped. Any exception from evaluation or DOM building becomes an XML002 message in
     * resultStatus and an error log entry instead of aborting the document.
     */
    protected void serializeComponentAttribute(Document doc, ComponentConfigurationDTO componentConfiguration, ComponentInfo runtimeInstance, ResultStatus resultStatus, String namespacePrefix, Node root,
            AttributeMetadata attrMetadata) {
        try {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Evaluating: " + componentConfiguration.getComponentName() + " : " + attrMetadata.getPathToEntityField() + ", for instance: " + runtimeInstance + " and instance name: "
                        + runtimeInstance.getInstanceMetadata().getInstanceName());
            }
            if (attrMetadata.getPathToEntityField() != null) {
                // For attributes added through addAttribute, this path reads the typed value from
                // the instance's additionalFields entry.
                Object value = MVEL.eval(attrMetadata.getPathToEntityField(), runtimeInstance);
                if (LOG.isDebugEnabled()) {
                    LOG.debug("evaluated value of path: '" + attrMetadata.getPathToEntityField() + "' is: " + value + ", value type: " + (value != null ? value.getClass() : "null"));
                }

                DOMUtils.addElementSetValue(doc, root, namespacePrefix, attrMetadata.getName(), value);
            } else {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("attrMetadata fields for component: " + componentConfiguration.getComponentName() + " are empty. Skiping");
                }
            }
        } catch (Exception e) {
            // Message arguments in order: attribute name, data type name, this component's name
            // and version, the instance's class name, and the exception text.
            Message message = componentXmlUtils.getMessage("XML002", new Object[] { attrMetadata.getName(), attrMetadata.getDataType().name(), getName(), getVersion(), runtimeInstance.getClass().getCanonicalName(),
                    e.getMessage() });
            AbstractComponentXmlUtils.appendMessageToResultStatus(message, resultStatus);
            LOG.error(message.getMessage(), e);
        }
    }

    @Override
    @Deprecated
    public void addComponentXmlSchema(Document doc, Element parentComponentsSequence, String componentName, String componentComplexTypeName) {
        throw new UnsupportedOperationException("method is deprecated");
    }

    @Override
    public Element addComponentXmlSchema(Document doc, Element parentComponentComplexType, Element xsdSchemaElement, ComponentConfigurationDTO componentConfiguration) {
        Component component = componentRepository.getComponent(this.getName(), this.getVersion());
        String componentRefName = xmlSchemaGenerationUtil.getComponentReferenceName(componentConfiguration);

        if (!isComponentSerializableForXSD(component)) {
            LOG.debug("MultiViewOnly or ViewOnly component encountered. Skipping schema generation.");
            return null;
        }

        // Root components get minOccurs 1 and nested ones get 0; maxOccurs comes from the
        // configuration's maximum instances in both branches.
        if (AbstractComponentXmlUtils.isRootComponent(component)) {
            // The parent complex type's first child must be an Element, the sequence the component
            // element goes into. The parent must also be non-null here, since it is read without
            // the assertion the other branch makes.
            Element rootElementSequence = (Element) parentComponentComplexType.getFirstChild();

            String componentComplexTypeName = componentXmlUtils.formatComponentComplexTypeName(componentRefName);
            componentXmlUtils.addComponentElement(doc, rootElementSequence, componentRefName, componentComplexTypeName, MIN_OCCURS_1, componentConfiguration.getMaxInstances());

            // Creation is skipped when a complex type of that name already exists, so several
            // placements of the same component share one type definition.
            Element componentComplexType = componentXmlUtils.addComponentComplexTypeElementIfNonExists(doc, xsdSchemaElement, componentComplexTypeName);

            Element componentElementsSequence = componentXmlUtils.addComponentSequenceElement(doc, componentComplexType);
            componentXmlUtils.addComponentAttributes(componentComplexType, doc, componentConfiguration, componentElementsSequence);
            return componentComplexType;
        } else {
            // Spring's Assert throws IllegalArgumentException with this text when the parent is
            // null.
            Assert.notNull(parentComponentComplexType, "Parent component complex type must be set when serializing any non-root component.");

            Element parentCompSequence = (Element) parentComponentComplexType.getFirstChild();
            String componentComplexTypeName = componentXmlUtils.formatComponentComplexTypeName(componentRefName);
            componentXmlUtils.addComponentElement(doc, parentCompSequence, componentRefName, componentComplexTypeName, MIN_OCCURS_0, componentConfiguration.getMaxInstances());

            Element componentComplexType = componentXmlUtils.addComponentComplexTypeElementIfNonExists(doc, xsdSchemaElement, componentComplexTypeName);

            Element componentElementsSequence = componentXmlUtils.addComponentSequenceElement(doc, componentComplexType);
            componentXmlUtils.addComponentAttributes(componentComplexType, doc, componentConfiguration, componentElementsSequence);
            return componentComplexType;
        }
    }

    /**
     * Unlike the instance check, this one looks at the class this component instantiates and at
     * the class of the repository's Component for this name and version, because no runtime
     * instance exists while building a schema.
     */
    protected boolean isComponentSerializableForXSD(Component component) {
        return !(ClassUtils.isAssignable(getClassToInstantiate(), UniversalUnpersistentEntity.class)
                || ClassUtils.isAssignable(component.getClass(), MultiViewOnlyCompnent.class) || ClassUtils.isAssignable(component.getClass(), com.belvodex.ipb.components.domain.ViewOnlyComponent.class));
    }

    @Override
    public ComponentInfo getComponentFromXmlNode(Node componentXml, EntityConfiguration ec, ComponentInfo parentComponentInstance, ResultStatus rs) {
        // getLocalName is null for nodes built without namespace support, so the plain node name
        // is used then.
        String componentRefName = (componentXml.getLocalName() != null ? componentXml.getLocalName() : componentXml.getNodeName());
        ComponentConfiguration componentConfiguration = getComponentConfiguration(componentRefName, ec);
        if (componentConfiguration == null) {
            LOG.warn("No component configuration found for node: " + componentRefName + ". Skipping.");
            return null;
        }
        // Taken from the repository for the matched configuration, which can describe a different
        // component than this one. The root-component checks in the handlers use this object.
        Component currentComponent = componentRepository.getComponent(componentConfiguration.getComponentName(), componentConfiguration.getComponentVersion());
        String componentState = componentXmlUtils.getComponentXmlState(componentXml);

        if (!isComponentDeserializable(currentComponent)) {
            return null;
        }

        // The markers are compared with equals on the marker side, so a node without a state falls
        // through every branch to the final null.
        if (componentXmlUtils.getCreatedState().equals(componentState)) {
            return handleCreatedComponent(componentXml, currentComponent, componentConfiguration, parentComponentInstance, ec, rs);
        }

        if (componentXmlUtils.getDeletedState().equals(componentState)) {
            return handleDeletedComponent(componentXml, currentComponent, componentConfiguration, parentComponentInstance, ec);
        }

        if (componentXmlUtils.getNoChangeState().equals(componentState)) {
            return handleUnchangedComponent(componentXml, currentComponent, componentConfiguration, parentComponentInstance, ec);
        }

        if (componentXmlUtils.getUpdatedState().equals(componentState)) {
            return handleUpdatedComponent(componentXml, currentComponent, componentConfiguration, parentComponentInstance, ec, rs);
        }

        return null;
    }

    private ComponentInfo handleCreatedComponent(Node componentXml, Component currentComponent, ComponentConfiguration componentConfiguration, ComponentInfo parentComponentInstance,
            EntityConfiguration ec, ResultStatus rs) {
        ComponentInfo componentInstance = null;
        if (AbstractComponentXmlUtils.isRootComponent(currentComponent)) {
            componentInstance = productFactoryFacade.instantiateComponent(
                    new EntityConfigurationInfo(ec.getEntityCd(), ec.getEntityVersion(), ec.getRootEntityType(), ec.getEntitySubtype()), null, componentConfiguration.getReferenceName(), false);
        } else {
            componentInstance = productFactoryFacade.instantiateComponent(
                    new EntityConfigurationInfo(ec.getEntityCd(), ec.getEntityVersion(), ec.getRootEntityType(), ec.getEntitySubtype()), parentComponentInstance, componentConfiguration.getReferenceName(),
                    false);

            if (componentInstance == null) {
                // Message arguments: the configuration's reference name, this component's version,
                // the parent's component instance name, its producer version, and its instance
                // name.
                Message message = componentXmlUtils.getMessage("XML038", new Object[] {
                        componentConfiguration.getReferenceName(),
                        getVersion(),
                        parentComponentInstance.getInstanceMetadata().getComponentInstanceName(),
                        parentComponentInstance.getInstanceMetadata().getProducerComponentVersion(),
                        parentComponentInstance.getInstanceMetadata().getInstanceName() });
                AbstractComponentXmlUtils.appendMessageToResultStatus(message, rs);
                LOG.error(message.getMessage());
            }
        }

        if (componentInstance != null) {
            // The first of the lists from getChildElementAndComponents is what gets applied as
            // attribute values.
            List<Node> componentXmlAttributes = DOMUtils.getChildElementAndComponents(componentXml)[0];
            componentXmlUtils.setComponentAttributes(componentInstance, componentConfiguration.getAttributeConfiguration(), componentXmlAttributes, rs, false);
        }

        return componentInstance;
    }

    private ComponentInfo handleDeletedComponent(Node componentXml, Component currentComponent, ComponentConfiguration componentConfiguration, ComponentInfo parentComponentInstance,
            EntityConfiguration ec) {
        Map<String, LinkedHashMap<String, ComponentInfo>> allInstances = productFactory.loadInstances(new ComponentLoadInfo(), parentComponentInstance);

        ComponentInfo componentInstance = componentXmlUtils.resolveComponentInstanceFromXmlNode(componentXml, componentConfiguration, allInstances);
        productFactory.eliminate(componentInstance, ec, allInstances);

        return null;
    }

    private ComponentInfo handleUnchangedComponent(Node componentXml, Component currentComponent, ComponentConfiguration componentConfiguration, ComponentInfo parentComponentInstance,
            EntityConfiguration ec) {

        if (AbstractComponentXmlUtils.isRootComponent(currentComponent)) {
            String componentOid = componentXmlUtils.getComponentXmlOidAttribute(componentXml);
            // Reassigning the parameter only changes the local variable; the fetched root is what
            // the caller receives.
            parentComponentInstance = componentXmlSerializationServiceHelper.getComponentByRefNumber(componentOid, this.getClassToInstantiate().getCanonicalName());
            return parentComponentInstance;
        } else {
            Assert.notNull(parentComponentInstance, "Parent component instance must be set");

            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances = componentInstancesConstructor.constructAllInstances(parentComponentInstance);
            ComponentInfo componentInstance = componentXmlUtils.resolveComponentInstanceFromXmlNode(componentXml, componentConfiguration, allInstances);

            componentInstance = componentXmlUtils.injectDependencies(allInstances, parentComponentInstance, componentInstance, currentComponent);

            return componentInstance;
        }
    }

    private ComponentInfo handleUpdatedComponent(Node componentXml, Component currentComponent, ComponentConfiguration componentConfiguration, ComponentInfo parentComponentInstance,
            EntityConfiguration ec, ResultStatus rs) {
        List<Node> componentXmlAttributes = DOMUtils.getChildElementAndComponents(componentXml)[0];

        if (AbstractComponentXmlUtils.isRootComponent(currentComponent)) {
            String componentOid = componentXmlUtils.getComponentXmlOidAttribute(componentXml);
            parentComponentInstance = componentXmlSerializationServiceHelper.getComponentByRefNumber(componentOid, this.getClassToInstantiate().getCanonicalName());
            componentXmlUtils.setComponentAttributes(parentComponentInstance, componentConfiguration.getAttributeConfiguration(), componentXmlAttributes, rs);
            return parentComponentInstance;
        } else {
            Assert.notNull(parentComponentInstance, "Parent component instance must be set");

            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances = componentInstancesConstructor.constructAllInstances(parentComponentInstance);
            ComponentInfo componentInstance = componentXmlUtils.resolveComponentInstanceFromXmlNode(componentXml, componentConfiguration, allInstances);
            componentInstance = componentXmlUtils.injectDependencies(allInstances, parentComponentInstance, componentInstance, currentComponent);
            componentXmlUtils.setComponentAttributes(componentInstance, componentConfiguration.getAttributeConfiguration(), componentXmlAttributes, rs);

            return componentInstance;
        }
    }

    /**
     * Deserialization is refused when the class this component instantiates is, or extends,
     * UniversalUnpersistentEntity, or when this component's own class is MultiViewOnlyCompnent or
     * ViewOnlyComponent.
     */
    protected boolean isComponentDeserializable(Component component) {
        return !(ClassUtils.isAssignable(getClassToInstantiate(), UniversalUnpersistentEntity.class)
                || ClassUtils.isAssignable(getClass(), MultiViewOnlyCompnent.class) || ClassUtils.isAssignable(getClass(), com.belvodex.ipb.components.domain.ViewOnlyComponent.class));
    }

    /**
     * Writes one value through the bean setter. For an attribute flagged as additional on a
     * FieldsExtender, the target is that attribute's ExtendedField entry, and the property is
     * named by the data type suffix. Otherwise the target is the instance's property of the same
     * name as the attribute. With no matching writable property, nothing is written and nothing is
     * logged.
     */
    private void setAttributeValue(ComponentInfo componentInfo, AttributeMetadata meta, Object value) {
        String attributeName = meta.getName();
        Object obj = componentInfo;
        String propertyName = attributeName;
        Class<?> klass = componentInfo.getClass();

        if (meta.getAdditionalComponentAttributeInd() && componentInfo instanceof FieldsExtender) {
            klass = ExtendedField.class;
            propertyName = DataTypeUtils.getDataTypeSuffix(meta.getDataType());
            obj = ((FieldsExtender) componentInfo).getAdditionalFields().get(attributeName);
        }

        // Spring's BeanUtils.getPropertyDescriptor returns null when the class has no property of
        // that name, so the null check covers unknown attributes.
        PropertyDescriptor property = BeanUtils.getPropertyDescriptor(klass, propertyName);
        if (property != null && property.getWriteMethod() != null) {
            try {
                property.getWriteMethod().invoke(obj, value);
            } catch (IllegalArgumentException e) {
                // SLF4J treats a trailing exception beyond the placeholders as the throwable to
                // log, so the stack trace is kept. Each failure is swallowed so callers keep
                // going.
                LOG.warn("Could not set value of '{}' attribute", attributeName, e);
                return;
            } catch (IllegalAccessException e) {
                LOG.warn("Could not set value of '{}' attribute", attributeName, e);
                return;
            } catch (InvocationTargetException e) {
                LOG.warn("Could not set value of '{}' attribute", attributeName, e);
                return;
            }
        }
    }

    /**
     * Linear search over the entity's configurations, comparing each one's derived reference name
     * with the node name. The first match wins and null means none matched.
     */
    private ComponentConfiguration getComponentConfiguration(String componentName, EntityConfiguration ec) {
        for (ComponentConfiguration cc : ec.getComponentConfigurationsMap().values()) {
            if (xmlSchemaGenerationUtil.getComponentReferenceName(new ComponentConfigurationDTO(cc)).equals(componentName)) {
                return cc;
            }
        }
        return null;
    }

    @Override
    public void applySerializationChanges(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, ComponentInfo transientInstance, MetadataDeserializationResult result,
            ComponentNodeSerializationMetadata deserializationMetadata, State state) {
        defaultXmlSerializationProvider.applySerializationChanges(allInstances, transientInstance, result, deserializationMetadata, state);
    }

    /**
     * A managed configuration is known by its reference name.
     */
    @Override
    public String getKey(ComponentConfiguration component) {
        return component.getReferenceName();
    }

    @Override
    public String getDescription(ComponentConfiguration component) {
        return getComponentDescription();
    }

    /**
     * Read back through the matching isAttributes...Mutable getters.
     */
    public void setAttributesNumberMutable(boolean attributesNumberMutable) {
        this.attributesNumberMutable = attributesNumberMutable;
    }

    public void setAttributesConstraintsMutable(boolean attributesConstraintsMutable) {
        this.attributesConstraintsMutable = attributesConstraintsMutable;
    }

    public void setAttributesLookupInfoMutable(boolean attributesLookupInfoMutable) {
        this.attributesLookupInfoMutable = attributesLookupInfoMutable;
    }

    @Override
    public Map<String, LabelConfiguration> getLabelConfiguration() {
        return labelConfiguration;
    }

    /**
     * Replaces the whole label map returned by getLabelConfiguration.
     */
    public void setLabelConfiguration(Map<String, LabelConfiguration> labelConfiguration) {
        this.labelConfiguration = labelConfiguration;
    }

    /**
     * @param componentXmlUtils
     *            The componentXmlUtils to set.
     */
    public void setComponentXmlUtils(ComponentXmlUtils componentXmlUtils) {
        this.componentXmlUtils = componentXmlUtils;
    }

    /**
     * @param productFactory
     *            The productFactory to set.
     */
    public void setProductFactory(ProductFactory productFactory) {
        this.productFactory = productFactory;
    }

    /**
     * @param productFactoryFacade
     *            The productFactoryFacade to set.
     */
    public void setProductFactoryFacade(ProductFactoryFacade productFactoryFacade) {
        this.productFactoryFacade = productFactoryFacade;
    }

    /**
     * @param componentInstancesConstructor
     *            The componentInstancesConstructor to set.
     */
    public void setComponentInstancesConstructor(ComponentInstancesConstructor componentInstancesConstructor) {
        this.componentInstancesConstructor = componentInstancesConstructor;
    }

    @Override
    @Deprecated
    public ComponentInfo getComponentFromXmlNode(Node componentNode) {
        return null;
    }

    /**
     * @param componentXmlSerializationServiceHelper
     *            The componentXmlSerializationServiceHelper to set.
     */
    public void setComponentXmlSerializationServiceHelper(ComponentXmlSerializationServiceHelper componentXmlSerializationServiceHelper) {
        this.componentXmlSerializationServiceHelper = componentXmlSerializationServiceHelper;
    }

    /**
     * @param componentRepository
     *            The componentRepository to set.
     */
    public void setComponentRepository(ComponentRepository componentRepository) {
        this.componentRepository = componentRepository;
    }

    @Override
    public void deserializeComponent(MetadataDeserializationResult result, ComponentDeserializationContext serializationContext) {
        defaultXmlSerializationProvider.deserializeComponent(result, serializationContext);
    }

    @Override
    public void generateXmlSchema(ComponentConfiguration cc, XmlSchemaBuilder builder) {
        defaultXmlSerializationProvider.generateXmlSchema(cc, builder);

    }

    @Override
    public void serializeComponent(ConversionResult<NodeSerializationMetadata> result, ComponentSerializationContext serialiationContext) {
        defaultXmlSerializationProvider.serializeComponent(result, serialiationContext);
    }

    /**
     * @param defaultXmlSerializationProvider
     *            The defaultXmlSerializationProvider to set.
     */
    public void setDefaultXmlSerializationProvider(XmlSerializationSupport defaultXmlSerializationProvider) {
        this.defaultXmlSerializationProvider = defaultXmlSerializationProvider;
    }

    @Override
    public boolean isComponentSerializable() {
        return !(ClassUtils.isAssignable(getClassToInstantiate(), UniversalUnpersistentEntity.class)
                || ClassUtils.isAssignable(getClass(), MultiViewOnlyCompnent.class) || ClassUtils.isAssignable(getClass(), com.belvodex.ipb.components.domain.ViewOnlyComponent.class));
    }

    /**
     * Held only to be returned by getGroupingMarkerResolutionStrategy.
     */
    public void setGroupingMarkerResolutionStrategy(GroupingMarkerRetrievalStrategy groupingMarkerResolutionStrategy) {
        this.groupingMarkerResolutionStrategy = groupingMarkerResolutionStrategy;
    }

    @Override
    public GroupingMarkerRetrievalStrategy getGroupingMarkerResolutionStrategy() {
        return groupingMarkerResolutionStrategy;
    }

    /**
     * Stored and exposed here; nothing in this class calls the plugin manager.
     */
    public PluginManager getPfPluginManager() {
        return pfPluginManager;
    }

    public void setPfPluginManager(PluginManager pfPluginManager) {
        this.pfPluginManager = pfPluginManager;
    }

    /**
     * Stored in a protected field for subclasses; nothing in this class reads it.
     */
    public void setComponentPathBuilder(ComponentPathBuilder componentPathBuilder) {
        this.componentPathBuilder = componentPathBuilder;
    }

    @Required
    public void setXmlSchemaGenerationUtil(XmlSchemaGenerationUtil xmlSchemaGenerationUtil) {
        this.xmlSchemaGenerationUtil = xmlSchemaGenerationUtil;
    }
}
