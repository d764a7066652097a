package com.belvodex.ipb.security.dataloader;

import com.belvodex.epb.security.model.Role;
import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * JAXB form of a Role element: the role's name, category, domain and owner, and the names of its privileges (Privilege
 * children), which RoleDataLoader resolves to stored privileges.
 */
@Internal
public class RoleAdapter {

    private final Role role = new Role();

    private List<String> privileges;

    @XmlTransient
    public Role getRole() {
        return role;
    }

    @XmlElement(name = "Privilege")
    public List<String> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<String> privileges) {
        this.privileges = privileges;
    }

    public String getName() {
        return role.getName();
    }

    public void setName(String name) {
        role.setName(name);
    }

    public String getCategory() {
        return role.getCategory();
    }

    public void setCategory(String category) {
        role.setCategory(category);
    }

    public String getDomain() {
        return role.getDomain();
    }

    public void setDomain(String domain) {
        role.setDomain(domain);
    }

    public String getOwner() {
        return role.getOwner();
    }

    public void setOwner(String owner) {
        role.setOwner(owner);
    }
}
