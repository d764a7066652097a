package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.DecisionTableDescriptor;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.Collection;
import java.util.List;

/**
 * Service which provides CRUD operations and validations for decision tables
 * bindings.
 */
@CanInvoke
public interface DecisionTablesService {

    public DecisionTableBinding create();

    public DecisionTableBindingParameter createParameter();

    public void save(DecisionTableBinding binding, EntityConfiguration rootConfiguration);

    /**
     * Bindings are addressed by name here and in getTable, which returns a single binding for a
     * name within a root configuration.
     */
    public void delete(List<String> bindingsNames, EntityConfiguration rootConfiguration);

    /**
     * Renames an alias in expressions across the root configuration. It takes the old and new
     * alias as plain strings.
     */
    public void updateAliasInExpressions(String oldAlias, String newAlias, EntityConfiguration rootConfiguration);

    public Collection<DecisionTableBinding> getTables(EntityConfiguration rootConfiguration);

    public DecisionTableBinding getTable(String name, EntityConfiguration rootConfiguration);

    public DecisionTableBinding refresh(DecisionTableBinding binding);

    /**
     * getTypes, getNames and getTableDescriptor mirror the lookups of DecisionTablesCollector.
     */
    public Collection<String> getTypes();

    public Collection<String> getNames(String type);

    public DecisionTableDescriptor getTableDescriptor(String type, String name);

    /**
     * Updates list of decision table bindings so that they match current product version.
     * Deletes table bindings which can't be updated or which descriptors are no longer present in system.
     * @param namesInType not used yet
     * @param rootConfiguration
     */
    public void updateBindings(List<String> namesInType, EntityConfiguration rootConfiguration);

    /**
     * Gets names of deprecated table bindings.
     * @param rootConfiguration
     * @return
     */
    public List<String> getDeprecatedBindings(EntityConfiguration rootConfiguration);
}
