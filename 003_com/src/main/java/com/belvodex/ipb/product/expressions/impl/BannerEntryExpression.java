/*
 * Adapts one banner configuration entry's expression and gives it a location that names the
 * entry's position in the workspace's banner tree. That path is worked out once in the constructor
 * from the workspace's entries at that moment. It is passed to the workspace-scope parent as a ",
 * Banner entries: ..." suffix.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BannerConfigurationEntry;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.util.BannerConfigurationEntries;
import com.belvodex.ipb.product.util.RecursivePathBuilder;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Internal
public class BannerEntryExpression extends WorkspaceScopeExpression {

    private BannerConfigurationEntry entry;

    public BannerEntryExpression(BannerConfigurationEntry entry, WorkspaceConfiguration workspace) {
        super(workspace, ", Banner entries: " + constructPathToEntry(entry, workspace.getBannerConfigurationEntries()));
        this.entry = entry;
    }

    @Override
    public String get() {
        return entry.getExpression();
    }

    @Override
    public void update(String newExpression) {
        entry.setExpression(newExpression);
    }

    /**
     * Static because it runs inside the super(...) argument, before instance fields exist. The
     * builder gets a matcher on this entry's UUID and a child accessor. The entry names along the
     * returned path are joined, so Header then Left gives "Header > Left". An empty path gives an
     * empty string.
     */
    private static String constructPathToEntry(BannerConfigurationEntry entry, List<? extends BannerConfigurationEntry> entries){
        RecursivePathBuilder<BannerConfigurationEntry> pathBuilder = new RecursivePathBuilder<BannerConfigurationEntry>(BannerConfigurationEntries.uuidMatches(entry.getUuid()), BannerConfigurationEntries.<BannerConfigurationEntry>getChildren());
        List<BannerConfigurationEntry> path = pathBuilder.build(entries);
        List<String> pathNames = Lists.transform(path, BannerConfigurationEntries.getName());
        return StringUtils.join(pathNames, " > ");
    }

}
