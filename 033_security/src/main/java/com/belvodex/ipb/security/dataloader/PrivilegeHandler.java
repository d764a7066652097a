/*
 * JAXB root for a Privileges element; each nested Privilege element is unmarshalled into a
 * Privilege and exposed through the annotated getter.
 */
package com.belvodex.ipb.security.dataloader;

import com.belvodex.epb.security.model.Privilege;
import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@Internal
@XmlRootElement(name="Privileges")
public class PrivilegeHandler {

	private List<Privilege> privileges;

	@XmlElement(name="Privilege")
	public List<Privilege> getPrivileges() {
		return privileges;
	}

	public void setPrivileges(List<Privilege> items) {
		this.privileges = items;
	}



}
