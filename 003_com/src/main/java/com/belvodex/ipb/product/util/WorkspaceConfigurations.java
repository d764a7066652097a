package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.google.common.base.Function;

/**
 * Utility methods for {@link WorkspaceConfiguration}s.
 */
@Internal
public final class WorkspaceConfigurations {

    /**
     * @return <code>Function</code> which returns workspace name. This function can be used with Google Guava Iterables
     * only.
     */
    public static Function<WorkspaceConfiguration, String> name() {
        return WorkspaceNameFunction.INSTANCE;
    }

    /**
     * This is a shared, stateless enum singleton. The workspace passed in must not be null.
     */
    private static enum WorkspaceNameFunction implements Function<WorkspaceConfiguration, String> {

        INSTANCE;

        @Override
        public String apply(WorkspaceConfiguration workspace) {
            return workspace.getWorkspaceName();
        }
    }
}
