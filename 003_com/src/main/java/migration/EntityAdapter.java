/*
 * Converts configuration objects from the older components-domain model into the design-time
 * product model. The top-level ComponentConfiguration copy fills scalar fields, then hands off to
 * the overloads for callbacks, presentation settings and the attribute map. Those reach the
 * attribute metadata copy and its constraint, callback, lookup and map-binding helpers. New
 * destination objects always come from the EntityFactory, while sub-objects already held by a
 * destination (taken from its getters) are filled in place. copyOf converts a business rule
 * together with its reference, applied processes, events and tags. Enums are translated by
 * constant name, so each old constant needs a same-named counterpart in the new enum.
 */
package migration;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.BusinessRuleTag;
import com.belvodex.ipb.components.domain.EventInfo;
import com.belvodex.ipb.components.domain.LayoutConfiguration;
import com.belvodex.ipb.components.domain.LookUpInfo;
import com.belvodex.ipb.components.domain.ProcessApplied;
import com.belvodex.ipb.components.domain.PropertyMetadata;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.AttributeConstraints;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.BusinessRuleType;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.ComponentPresentationConfiguration;
import com.belvodex.ipb.product.designtime.model.DataType;
import com.belvodex.ipb.product.designtime.model.EntityFactory;
import com.belvodex.ipb.product.designtime.model.HorizontalPosition;
import com.belvodex.ipb.product.designtime.model.JavaScriptCallbacks;
import com.belvodex.ipb.product.designtime.model.LookupBinding;
import com.belvodex.ipb.product.designtime.model.LookupInfo;
import com.belvodex.ipb.product.designtime.model.MapBinding;
import com.belvodex.ipb.product.designtime.model.OptionalQuestionAnswer;
import com.belvodex.ipb.product.designtime.model.PropertyConfiguration;
import com.belvodex.ipb.product.designtime.model.VerticalPosition;
import com.belvodex.ipb.product.designtime.model.WordingCase;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.apache.commons.lang3.BooleanUtils.toBoolean;

@Internal
public class EntityAdapter {

    /**
     * Fills dest in place and returns the same instance. The default optional question answer and
     * the state holder reference are dereferenced without checks, so both must be non-null. The
     * presentation and attribute configuration that dest already holds are filled last, by the
     * overloads below.
     */
    public static ComponentConfiguration copy(com.belvodex.ipb.components.domain.ComponentConfiguration src, ComponentConfiguration dest, EntityFactory entityFactory) {
        dest.setComponentValidationEventName(src.getComponentValidationEventName());
        dest.setComponentLabel(src.getComponentLabel());
        dest.setComponentName(src.getComponentName());
        dest.setComponentVersion(src.getComponentVersion());
        dest.setConnectedToPort(src.getConnectedToPort());
        dest.setConnectionReferenceName(src.getConnectionRefName());
        // The old enum is converted through its string form, so valueOf throws
        // IllegalArgumentException if the new OptionalQuestionAnswer has no constant with the same
        // name.
        dest.setDefaultOptionalQuestionAnswer(OptionalQuestionAnswer.valueOf(src.getDefaultOptionalQuestionAnswer().toString()));
        dest.setInstanceLabelExpression(src.getInstanceLabelExpression());
        dest.setInstanceListLabel(src.getInstancesListLabel());
        dest.setInstanceSummaryExpression(src.getInstanceSummaryExpression());
        dest.setMaxInstances(src.getMaxInstances());
        dest.setMinInstances(src.getMinInstances());
        dest.setOptionalQuestion(src.getOptionalQuestion());
        dest.setReferenceName(src.getReferenceName());
        // BooleanUtils.toBoolean maps a null Boolean to false, so an unset source flag becomes an
        // explicit false here and in the other flag copies.
        dest.setRenderInstanceListMultiColumn(toBoolean(src.getRenderInstanceListMultiColumn()));
        dest.setSerializationXPath(src.getSerializationXPath());
        dest.setValidateRulesOnAdd(toBoolean(src.getValidateRulesOnAdd()));
        // Resolves to the private reference copy, which creates a fresh BusinessRuleReference
        // through the factory and keeps only the component reference name and attribute name.
        dest.setStateHolderReference(copy(src.getStateHolderReference(), entityFactory));
        dest.setExcludeFromPayload(src.getExcludeFromPayload());

        // javaScriptCallbacks are mapped only if they exist
        copy(src.getJavaScriptCallbacks(), dest.getJavaScriptCallbacks());

        // copies the layout configuration of the old ComponentConfiguration
        copy(src, dest.getPresentationConfiguration());
        // Adds converted attributes into the map dest already owns, keyed by each attribute's
        // copied name rather than by the source map keys.
        copy(src.getAttributeConfiguration(), dest.getAttributeConfiguration(), entityFactory);
        return dest;
    }

    /**
     * Copies presentation settings from the old domain ComponentConfiguration to ComponentPresentationConfiguration.
     */
    public static ComponentPresentationConfiguration copy(com.belvodex.ipb.components.domain.ComponentConfiguration src, ComponentPresentationConfiguration dest) {
        // The layout configuration and its three position enums are dereferenced directly, so all
        // must be non-null. The positions are mapped by constant name.
        LayoutConfiguration layout = src.getLayoutConfiguration();
        dest.setButtonsHorizontalPosition(HorizontalPosition.valueOf(layout.getButtonsHorizontalPosition().toString()));
        dest.setButtonsVerticalPosition(VerticalPosition.valueOf(layout.getButtonsVerticalPosition().toString()));
        dest.setDisplayEmptyList(toBoolean(layout.getDisplayEmptyList()));
        dest.setListVerticalPosition(VerticalPosition.valueOf(layout.getListVerticalPosition().toString()));
        dest.setNeverDisplayList(toBoolean(layout.getNeverDisplayList()));
        dest.setDisplayHeaderInd(toBoolean(src.getDisplayHeaderInd()));
        dest.setHiddenAddButtonInd(toBoolean(src.getHiddenAddButtonInd()));
        dest.setHiddenRemoveButtonInd(toBoolean(src.getHiddenRemoveButtonInd()));
        dest.setHideHeaderNoInstance(toBoolean(src.getHideHeaderNoInstanceInd()));
        dest.setHideInstanceRemoveInd(toBoolean(src.getHideInstanceRemoveInd()));
        dest.setRowsPerPage(src.getRowsPerPage());
        return dest;
    }

    /**
     * Only the attribute metadata of the old attribute configuration carries data for the new
     * model, so the conversion delegates to the metadata overload.
     */
    public static AttributeConfiguration copy(com.belvodex.ipb.components.domain.AttributeConfiguration src, AttributeConfiguration dest, EntityFactory entityFactory) {
        return copy(src.getAttributeMetadata(), dest, entityFactory);
    }

    /**
     * Source keys are ignored: each value becomes a new factory-created attribute stored under its
     * copied name. Two source attributes with the same name leave only the later one in iteration
     * order. The raw Map cast is what allows put on the wildcard-typed map, and the same dest is
     * returned.
     */
    public static Map<String, ? extends AttributeConfiguration> copy(Map<String, com.belvodex.ipb.components.domain.AttributeConfiguration> src, Map<String, ? extends AttributeConfiguration> dest, EntityFactory entityFactory) {
        for (com.belvodex.ipb.components.domain.AttributeConfiguration srcAttribute : src.values()) {
            AttributeConfiguration destAttribute = entityFactory.createAttributeConfiguration();
            copy(srcAttribute.getAttributeMetadata(), destAttribute, entityFactory);
            ((Map) dest).put(destAttribute.getName(), destAttribute);
        }
        return dest;
    }

    /**
     * Builds a new HashMap keyed by each metadata's name, not by the source keys, so metadata
     * sharing a name collapses to the last one iterated.
     */
    public static Map<String, AttributeConfiguration> map(Map<String, AttributeMetadata> src, EntityFactory entityFactory) {
        Map<String, AttributeConfiguration> dest = new HashMap<>();
        for (AttributeMetadata srcMeta : src.values()) {
            AttributeConfiguration destAttribute = entityFactory.createAttributeConfiguration();
            dest.put(srcMeta.getName(), copy(srcMeta, destAttribute, entityFactory));
        }
        return dest;
    }


    /**
     * Copy AttributeMetadata to AttributeConfiguration
     *
     * @param src  AttributeMetadata
     * @param dest AttributeConfiguration
     * @return the filled AttributeConfiguration
     */
    public static AttributeConfiguration copy(AttributeMetadata src, AttributeConfiguration dest, EntityFactory entityFactory) {
        // Every boolean indicator below passes through toBoolean, so a null source flag yields
        // false unless a line says otherwise.
        dest.setAdditionalAttribute(toBoolean(src.getAdditionalComponentAttributeInd()));
        dest.setComparable(toBoolean(src.getComparable()));
        dest.setDataType(dataType(src.getDataType()));
        dest.setDisplayed(toBoolean(src.getDisplayable()));

        dest.setFullQuoteInd(toBoolean(src.getFullQuoteInd()));
        dest.setHelpText(src.getHelpText());
        dest.setLabel(src.getLabel());
        dest.setName(src.getName());
        // A missing order number defaults to 0. For example, null gives 0 and 5 stays 5.
        dest.setOrderNr(Objects.firstNonNull(src.getOrderNr(), 0));
        dest.setPathToEntityField(src.getPathToEntityField());
        dest.setRatingFactorInd(toBoolean(src.getRatingFactorInd()));
        dest.setReadOnly(toBoolean(src.getReadOnlyInd()));
        // A read-only attribute is always immutable as well. For example, immutable null with
        // readOnly true gives true.
        dest.setImmutable(toBoolean(src.getImmutable()) || toBoolean(src.getReadOnlyInd()));
        dest.setRenderAsBooleanCheckBoxInd(toBoolean(src.getRenderBoolAsCheckboxInd()));
        // Serializable defaults to true. Only an explicit Boolean.FALSE turns it off, so null
        // gives true.
        dest.setSerializable(!Boolean.FALSE.equals(src.getSerializable()));
        dest.setSerializationXPath(src.getSerializationXPath());

        // Constraints are copied without a null check and must exist on both sides. The callback,
        // lookup and map-binding copies that follow tolerate nulls and then leave the destination
        // unchanged.
        copy(src.getAttributeConstraints(), dest.getAttributeConstraints());
        copy(src.getJavaScriptCallbacks(), dest.getJavaScriptCallbacks());
        copy(src.getLookupInfo(), dest.getLookupInfo(), entityFactory);
        copy(src.getMapBinding(), dest.getMapBinding());

        return dest;
    }

    /**
     * Requires a non-null old data type whose name exists in the new DataType enum; otherwise
     * toString or valueOf throws.
     */
    public static DataType dataType(com.belvodex.ipb.components.domain.DataType oldDataType) {
        return DataType.valueOf(oldDataType.toString());
    }

    public static AttributeConstraints copy(com.belvodex.ipb.components.domain.AttributeConstraints src, AttributeConstraints dest) {
        dest.setDefaultValue(src.getDefaultValue());
        dest.setDisabledInd(toBoolean(src.getDisabledInd()));
        dest.setMandatoryInd(toBoolean(src.getMandatoryInd()));
        dest.setMaxLength(src.getMaxLength());
        dest.setMinLength(src.getMinLength());
        dest.setRegExp(src.getRegExp());
        // A null wording case keeps whatever dest already had. Otherwise the name is upper-cased
        // with Locale.ENGLISH so the match does not depend on the default locale, e.g. a value
        // printing as "upper" maps to the constant UPPER.
        if (src.getWordingCase() != null) {
            dest.setWordingCase(WordingCase.valueOf(src.getWordingCase().toString().toUpperCase(Locale.ENGLISH)));
        }
        return dest;
    }

    public static JavaScriptCallbacks copy(com.belvodex.ipb.components.domain.JavaScriptCallbacks src, JavaScriptCallbacks dest) {
        // callbacks are mapped only when both source and destination exist
        if (src == null || dest == null) {
            return dest;
        }
        dest.setPreValidationCallback(src.getPreValidationCallback());
        dest.setPostValidationCallback(src.getPostValidationCallback());
        return dest;
    }

    public static LookupInfo copy(LookUpInfo src, LookupInfo dest, EntityFactory entityFactory) {
        // As with the other nullable sub-objects, a missing source or destination copies nothing
        // and returns dest as given, possibly null.
        if (src == null || dest == null) {
            return dest;
        }
        dest.setLookupName(src.getLookupName());
        dest.setRenderAsSuggestionInd(toBoolean(src.getRenderAsSuggestionInd()));
        dest.setSuggestionDelayMs(src.getSuggestionDelayMs());
        dest.setSuggestionDisplayLimit(src.getSuggestionDisplayLimit());
        dest.setSuggestionFetchLimit(src.getSuggestionFetchLimit());
        dest.setShouldUseValueRange(src.getShouldUseValueRange());
        dest.setValueRangeExpression(src.getValueRangeExpression());
        // Bindings go into the map that dest already holds, each one created through the factory.
        copyLookupBindings(src.getBindings(), dest.getLookupBindings(), entityFactory);
        return dest;
    }

    public static LookupBinding copy(com.belvodex.ipb.components.domain.LookupBinding src, LookupBinding dest) {
        if (src == null || dest == null) {
            return dest;
        }
        dest.setParamName(src.getParamName());
        dest.setBoundTo(src.getBindedTo());
        return dest;
    }

    public static MapBinding copy(com.belvodex.ipb.components.domain.MapBinding src, MapBinding dest) {
        if (src == null || dest == null) {
            return dest;
        }
        dest.setMapKey(src.getMapKey());
        dest.setValueType(src.getValueType());
        return dest;
    }

    /**
     * Both arguments are used without checks, so neither may be null.
     */
    public static PropertyConfiguration copy(PropertyMetadata src, PropertyConfiguration dest) {
        dest.setName(src.getName());
        dest.setValue(src.getValue());
        return dest;
    }

    /**
     * Builds a new rule through the factory. The rule type is mapped by enum name, and the
     * applied-to reference and condition result are dereferenced, so they must be non-null.
     * Applied processes, events and tags are added into the collections the new rule already
     * holds, after casting them to their concrete element types.
     */
    public static BusinessRule copyOf(com.belvodex.ipb.components.domain.BusinessRule rule, EntityFactory entityFactory) {
        BusinessRule copy = entityFactory.createBusinessRule();
        copy.setBusinessRuleType(BusinessRuleType.valueOf(rule.getRuleType().name()));
        copy.setAppliedTo(copy(rule.getAppliedTo(), entityFactory));
        copy.setFieldDisabled(rule.getConditionResult().isDisabledInd());
        copy.setFieldHidden(rule.getConditionResult().isHiddenInd());
        copy.setFieldRequired(rule.getConditionResult().isRequiredInd());
        copy.setAssertionExpression(rule.getAssertionExpression());
        copy.setConditionExpression(rule.getConditionExpression());
        copy.setDefaultValueExpression(rule.getDefaultValueExpression());
        copy.setDefaultValueOverridesInd(rule.getDefaultValueOverridesInd());
        copy.setDescription(rule.getDescription());
        copy.setDisabled(rule.getDisabled());
        copy.setDynamicErrorMessageInd(rule.getDynamicErrorMessageInd());
        copy.setErrorMessage(rule.getErrorMsg());
        copy.setGlobalEffective(rule.getGlobalEffective());
        copy.setGlobalRuleInd(rule.getGlobalRuleInd());
        copy.setName(rule.getName());
        copy.setOverrideAuthorityLevel(rule.getOverrideAuthorityLevel());
        copy.setVersion(rule.getVersion());
        copy.setWarningInd(rule.getWarningInd());
        ((Map<String, com.belvodex.ipb.product.designtime.model.ProcessApplied>) copy.getAppliedToProcesses()).putAll(copyAppliedProcesses(rule.getAppliedToProcesses(), entityFactory));
        ((Map<String, com.belvodex.ipb.product.designtime.model.EventInfo>) copy.getAppliedToEvents()).putAll(copyEventInfos(rule.getExecutedOn(), entityFactory));
        ((List<com.belvodex.ipb.product.designtime.model.BusinessRuleTag>) copy.getBusinessRuleTags()).addAll(copyBusinessRuleTags(rule.getTags(), entityFactory));
        return copy;
    }

    /**
     * Creates a fresh reference rather than reusing the source; only the component reference name
     * and attribute name are carried over.
     */
    private static BusinessRuleReference copy(com.belvodex.ipb.components.domain.BusinessRuleReference businessRuleReference, EntityFactory entityFactory) {
        BusinessRuleReference reference = entityFactory.createBusinessRuleReference();
        reference.setComponentReferenceName(businessRuleReference.getComponentReferenceName());
        reference.setAttributeName(businessRuleReference.getAttributeName());
        return reference;
    }

    /**
     * A null tag list yields an empty list. Otherwise source order is kept, with one
     * factory-created tag per source tag.
     */
    private static List<com.belvodex.ipb.product.designtime.model.BusinessRuleTag> copyBusinessRuleTags(List<BusinessRuleTag> tags, EntityFactory entityFactory) {
        List<com.belvodex.ipb.product.designtime.model.BusinessRuleTag> tagsCopy = Lists.newArrayList();
        if (tags != null) {
            for (BusinessRuleTag businessRuleTag : tags) {
                com.belvodex.ipb.product.designtime.model.BusinessRuleTag tag = entityFactory.createBusinessRuleTag();
                tag.setBusinessRuleTag(businessRuleTag.getBusinessRuleTag());
                tagsCopy.add(tag);
            }
        }
        return tagsCopy;
    }

    /**
     * Keeps the source keys and copies only the process name of each value. A null map yields an
     * empty map, and each value must be non-null.
     */
    private static Map<String, com.belvodex.ipb.product.designtime.model.ProcessApplied> copyAppliedProcesses(Map<String, ProcessApplied> processes, EntityFactory entityFactory) {
        Map<String, com.belvodex.ipb.product.designtime.model.ProcessApplied> processesCopy = Maps.newHashMap();
        if (processes != null) {
            for (Map.Entry<String, ProcessApplied> process : processes.entrySet()) {
                com.belvodex.ipb.product.designtime.model.ProcessApplied processDest = entityFactory.createProcessApplied();
                processDest.setProcessName(process.getValue().getProcessName());
                processesCopy.put(process.getKey(), processDest);
            }
        }
        return processesCopy;
    }

    /**
     * Same pattern as the applied processes: source keys are kept and only the class name is
     * copied. A null map gives an empty map.
     */
    private static Map<String, com.belvodex.ipb.product.designtime.model.EventInfo> copyEventInfos(Map<String, EventInfo> events, EntityFactory entityFactory) {
        Map<String, com.belvodex.ipb.product.designtime.model.EventInfo> eventsCopy = Maps.newHashMap();
        if (events != null) {
            for (Map.Entry<String, EventInfo> event : events.entrySet()) {
                com.belvodex.ipb.product.designtime.model.EventInfo eventDest = entityFactory.createEventInfo();
                eventDest.setClassName(event.getValue().getClassName());
                eventsCopy.put(event.getKey(), eventDest);
            }
        }
        return eventsCopy;
    }

    /**
     * Returns without change when either map is null.
     */
    private static void copyLookupBindings(Map<String, com.belvodex.ipb.components.domain.LookupBinding> src, Map<String, ? extends LookupBinding> dest, EntityFactory entityFactory) {
        if (src == null || dest == null) {
            return;
        }
        for (com.belvodex.ipb.components.domain.LookupBinding binding : src.values()) {
            // Bindings are keyed by parameter name, so null bindings and those with a null or
            // empty name are skipped. A repeated name keeps the last binding iterated.
            if (binding != null && !Strings.isNullOrEmpty(binding.getParamName())) {
                ((Map) dest).put(binding.getParamName(), copy(binding, entityFactory.createLookupBinding()));
            }

        }
    }
}
