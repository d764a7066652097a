/*
 * Bundles a project model with a dependency graph held as a string, fixed at construction because
 * there are no setters; neither value is checked for null.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.bls.designtime.emfmodel.Project;
import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class DebugInfoDTO {

    private Project blsProject;
    private String dependencyGraph;

    public DebugInfoDTO(Project blsProject, String dependencyGraph) {
        this.blsProject = blsProject;
        this.dependencyGraph = dependencyGraph;
    }

    public Project getBlsProject() {
        return blsProject;
    }

    public String getDependencyGraph() {
        return dependencyGraph;
    }
}
