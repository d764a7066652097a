/*
 * Persistent entity pairing a project name with a version string; beyond the base entity it only
 * has getters and setters, with no check on either value.
 */
package com.belvodex.ipb.base.database.version.check.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

/**
 * The version of the database scheme of a project.
 */
@Entity
public class DatabaseSchemeVersion extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String projectName;

    private String version;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
