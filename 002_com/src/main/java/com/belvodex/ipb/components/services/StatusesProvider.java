package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.StatusDescriptor;
import com.belvodex.ipb.components.plugin.EntityPluggable;
import com.belvodex.ipb.components.plugin.Mandatory;

import java.util.List;

/**
 * Interface for getting List of possible statuses related to {@link ProductComponentType}
 *
 */
@Mandatory
@CanExtend
@CanInvoke
public interface StatusesProvider extends EntityPluggable {

    /**
     * Retrieval of list of statuses
     *
     * @return List of mapped statuses to {@link ProductComponentType}
     */
    List<StatusDescriptor> getStatuses();


}
