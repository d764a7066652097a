/*
 * Contract that joins component capability types to design-time product configuration. Every
 * method takes a component of one capability type as componentRef, plus design-time objects such
 * as ComponentConfiguration and EntityConfiguration. Depending on the method, it returns reference
 * names, data object DTOs, attribute configurations keyed by string, business rules grouped under
 * string keys, an expression string or a single component configuration.
 */
package com.belvodex.ipb.product.component.adapter;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ContainerComponent;
import com.belvodex.ipb.components.StateHolderComponent;
import com.belvodex.ipb.components.domain.DataObjectComponentManager;
import com.belvodex.ipb.components.domain.GroupingMarkerRetrievalStrategy;
import com.belvodex.ipb.components.domain.MultiViewOnlyComponent;
import com.belvodex.ipb.components.domain.ViewOnlyComponent;
import com.belvodex.ipb.components.dto.DataObjectDto;
import com.belvodex.ipb.components.rules.MultipleRuleSourceResolver;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.Collection;
import java.util.List;
import java.util.Map;

@Internal
public interface RuntimeComponentAdapter {

    /**
     * Returns a list of reference names for a container component, worked out from its
     * configuration within the given product entity.
     */
    List<String> resolveInnerComponentRefNames(ContainerComponent componentRef, ComponentConfiguration componentConfig,
                                               EntityConfiguration productEntity);

    /**
     * Returns a single name for a state holder component rather than a list.
     */
    String generateStateHolderReferenceName(StateHolderComponent componentRef, ComponentConfiguration componentConfig,
                                            EntityConfiguration productEntity);

    List<DataObjectDto> getAvailableManagedObjectsDtos(DataObjectComponentManager componentRef, ComponentConfiguration componentConfig,
                                                       EntityConfiguration productEntity);

    /**
     * Returns attribute configurations keyed by string, taken for a view-only component together
     * with its configuration and product entity.
     */
    Map<String, AttributeConfiguration> getParentComponentAttributes(ViewOnlyComponent componentRef, ComponentConfiguration componentConfig,
                                                                     EntityConfiguration productEntity);

    /**
     * Unlike the single-component lookups, this method takes a collection of component names in
     * place of one ComponentConfiguration.
     */
    Map<String, AttributeConfiguration> getAvailableComponentsAttributes(MultiViewOnlyComponent componentRef,
                                                                         Collection<String> availableComponents, EntityConfiguration productEntity);

    /**
     * Returns the given rules grouped under string keys.
     * RuntimeComponentAdapterConversionUtils.convert can map such a grouping key by key between
     * runtime and design-time BusinessRule types.
     */
    Map<String, List<BusinessRule>> partitionRuleListBySource(MultipleRuleSourceResolver componentRef, List<BusinessRule> ruleList,
                                                              EntityConfiguration productEntity, ComponentConfiguration currentView);

    /**
     * This is the only method without an EntityConfiguration parameter. It works from the
     * reference name, group name and one source configuration alone.
     */
    String generateSublistConditionExpression(MultipleRuleSourceResolver componentRef, String componentReferenceName, String groupName,
                                              ComponentConfiguration componentSource);

    /**
     * Returns one ComponentConfiguration rather than a name or a collection.
     */
    ComponentConfiguration resolveGroupingMarkerProvider(GroupingMarkerRetrievalStrategy componentRef, ComponentConfiguration componentConfig,
                                                         EntityConfiguration productEntity);
}
