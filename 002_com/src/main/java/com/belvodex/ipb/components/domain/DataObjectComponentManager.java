/*
 * Component manager contract that, given an entity configuration and a component configuration,
 * returns the available managed objects as DTOs.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.dto.DataObjectDto;

import java.util.List;

@CanExtend
public interface DataObjectComponentManager extends ComponentManager {

	List<DataObjectDto> getAvailableManagedObjectsDtos(
			EntityConfiguration entityConfig, ComponentConfiguration componentConfig);

}
