/*
 * Adds product component metadata to a coverage so that it can be handled through ComponentInfo.
 * The coverage code and the other coverage data come from Coverage.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;

import javax.persistence.Embedded;
import javax.persistence.Entity;

/**
 * A coverage configured as a product component.
 */
@Entity
public class CoverageEntity extends Coverage implements ComponentInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Embedded, so its fields are columns of the coverage row; it stays null until set.
     */
    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

    /**
     * No-argument constructor, which JPA uses when it loads rows.
     */
    public CoverageEntity() {
        super();
    }

    public CoverageEntity(String coverageCd) {
        super(coverageCd);
    }

    @Override
    public ComponentInstanceMetadata getInstanceMetadata() {
        return instanceMetadata;
    }

    @Override
    public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
        this.instanceMetadata = instanceMetadata;
    }
}
