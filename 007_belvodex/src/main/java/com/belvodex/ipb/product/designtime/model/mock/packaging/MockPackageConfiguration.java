/*
 * Holds a package configuration: descriptive text, an effective date, an active flag, an authority
 * level, an applicability string and a list of dimensions, with a UUID fixed at construction.
 * Single values are replaced through setters. The dimensions change only through the list that
 * getDimensions returns.
 */
package com.belvodex.ipb.product.designtime.model.mock.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.packaging.DimensionConfiguration;
import com.belvodex.ipb.product.designtime.model.packaging.PackageConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Internal
public class MockPackageConfiguration implements PackageConfiguration {
    private static final long serialVersionUID = 1L;

    /**
     * Each configuration draws its own random UUID as it is created.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String code;
    private String label;
    private String description;
    /**
     * The Date is stored as the caller's object, so a later change to that Date also changes the
     * effective date here.
     */
    private Date effective;
    /**
     * A primitive, so a new configuration is inactive until setActive(true) is called.
     */
    private boolean active;
    /**
     * Created empty per instance; no setter replaces it, so every getDimensions call returns this
     * same list.
     */
    private List<DimensionConfiguration> dimensions = new ArrayList<>();
    /**
     * Boxed, so it is null until set, and unboxing it unchecked throws.
     */
    private Integer authorityLevel;
    private String applicability;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Date getEffective() {
        return effective;
    }

    @Override
    public void setEffective(Date effective) {
        this.effective = effective;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public List<DimensionConfiguration> getDimensions() {
        return dimensions;
    }

    @Override
    public Integer getAuthorityLevel() {
        return authorityLevel;
    }

    @Override
    public void setAuthorityLevel(Integer authorityLevel) {
        this.authorityLevel = authorityLevel;
    }

    @Override
    public String getApplicability() {
        return applicability;
    }

    @Override
    public void setApplicability(String applicability) {
        this.applicability = applicability;
    }
}
