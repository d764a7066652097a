/*
 * Import handler for DTO type T: supports screens any DTO, then create or update receives it.
 */
package com.belvodex.ipb.ead.api;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public interface ImportAction<T extends IConfigurationDTO> {

	boolean supports(IConfigurationDTO configurationDTO);

	void create(T configurationDTO);

	void update(T configurationDTO);
}
