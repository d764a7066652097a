/*
 * Spring application event that carries configuration DTOs for export. The source goes to the
 * constructor, and the list is attached afterwards through the setter.
 */
package com.belvodex.ipb.ead.api;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

import org.springframework.context.ApplicationEvent;

@CanExtend
public class ExportConfigEvent extends ApplicationEvent {

	/**
	 * Stays null, not empty, until the setter runs.
	 */
	private List<IConfigurationDTO> configurationDTOs;

	public ExportConfigEvent(Object source) {
		super(source);
	}

	public List<IConfigurationDTO> getConfigurationDTOs() {
		return configurationDTOs;
	}

	public void setConfigurationDTOs(List<IConfigurationDTO> configurationDTOs) {
		this.configurationDTOs = configurationDTOs;
	}	

}
