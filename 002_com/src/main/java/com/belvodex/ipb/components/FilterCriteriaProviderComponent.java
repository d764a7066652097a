package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentInfo;

/**
 * Implementors of this component will have {@link #resolveFilterDto(ComponentInfo)} method invoked by the engine
 * in data gather module. GUI will carry and pass this object to the DAO to load filtered entries required for dynamic
 * list generation.
 *
 */
@CanExtend
@CanInvoke
public interface FilterCriteriaProviderComponent extends Component{

    /**
     * @param runtimeInstance Runtime instance of the running component instance
     * @return DTO/bean to be used to filter dynamically generated lists. Null indicates no filtering criteria available
     */
    Object resolveFilterDto(ComponentInfo runtimeInstance);
}
