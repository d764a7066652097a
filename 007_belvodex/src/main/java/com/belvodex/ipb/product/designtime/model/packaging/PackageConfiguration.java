/*
 * A serializable, identifiable package setup with code, label, description, effective date, active
 * flag, authority level, applicability and its dimension configurations. Every scalar field has a
 * getter and a setter.
 */
package com.belvodex.ipb.product.designtime.model.packaging;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.Identifiable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@CanInvoke
public interface PackageConfiguration extends Identifiable, Serializable {

    void setCode(String code);

    void setLabel(String label);

    void setDescription(String description);

    void setEffective(Date effective);

    void setActive(boolean active);

    String getCode();

    String getLabel();

    String getDescription();

    Date getEffective();

    boolean isActive();

    /**
     * No setter is declared, so dimensions can be changed only through the list this returns.
     */
    List<DimensionConfiguration> getDimensions();


    /**
     * Unlike the primitive active flag, this is an Integer and so can be null.
     */
    Integer getAuthorityLevel();

    void setAuthorityLevel(Integer authorityLevel);

    String getApplicability();

    void setApplicability(String applicability);

}
