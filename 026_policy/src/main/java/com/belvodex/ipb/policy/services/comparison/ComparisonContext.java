/*
 * Bundles the inputs of one comparison run: the previous and current entity, the
 * IdentifierProvider that yields node identifiers, and a set of workspace names. Fields are final
 * and set once, but the set is stored as passed, so later changes the caller makes to it show
 * through the getter.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;

import java.io.Serializable;
import java.util.Set;

@CanInvoke
public class ComparisonContext implements Serializable {

    private static final long serialVersionUID = -1901588041597216559L;

    private final IEntityInfo previousInstance;
    private final IEntityInfo currentInstance;
    /**
     * IdentifierProvider does not extend Serializable, so serializing this context needs an
     * implementation that does.
     */
    private final IdentifierProvider identifierProvider;
    private final Set<String> includedWorkspaces;

    public ComparisonContext(IEntityInfo previousInstance,
            IEntityInfo currentInstance,
            IdentifierProvider identifierProvider,
            Set<String> includedWorkspaces) {
        super();
        this.previousInstance = previousInstance;
        this.currentInstance = currentInstance;
        this.identifierProvider = identifierProvider;
        this.includedWorkspaces = includedWorkspaces;
    }

    public IEntityInfo getPreviousInstance() {
        return previousInstance;
    }

    public IEntityInfo getCurrentInstance() {
        return currentInstance;
    }

    public IdentifierProvider getIdentifierProvider() {
        return this.identifierProvider;
    }

    public Set<String> getIncludedWorkspaces() {
        return includedWorkspaces;
    }

}
