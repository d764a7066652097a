package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.io.Serializable;

/**
 * Interface for DTO - root component representation in component parameters. <p/>
 * Could be used instead of full <code>IEntityInfo</code> object
 */
@CanInvoke
@CanExtend
public interface RootComponentDTO extends Serializable {

    /**
     * Get root component entity type
     * @return root component entity type
     */
    RootEntityType getEntityType();

    /**
     * Get root component entity subtype
     * @return root component entity subtype
     */
    String getEntitySubtype();

    Long getId();

    String getMasterPolicyNumber();

    void setMasterPolicyNumber(String masterPolicyNumber);

}
