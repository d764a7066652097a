/*
 * JAXB root for a Roles element; the field annotation maps each nested Role element to a
 * RoleAdapter, which RoleDataLoader reads through getRoleAdapters.
 */
package com.belvodex.ipb.security.dataloader;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@Internal
@XmlRootElement(name="Roles")
public class RoleHandler {

	@XmlElement(name="Role")
	private List<RoleAdapter> roles;

	public List<RoleAdapter> getRoleAdapters() {
		return roles;
	}

	public void setRoleAdapters(List<RoleAdapter> entities) {
		this.roles = entities;
	}
}
