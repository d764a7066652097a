// Stand-in for the missing outside security product (epb): a role, a named set of privileges (table S_ROLE_PRIVILEGES).
package com.belvodex.epb.security.model;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;

@Entity
@DiscriminatorValue("ROLE")
public class Role extends Authority {

    private static final long serialVersionUID = 1L;

    private String category;

    private String domain;

    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "S_ROLE_PRIVILEGES", joinColumns = @JoinColumn(name = "role_id"),
            inverseJoinColumns = @JoinColumn(name = "priv_id"))
    private Set<Privilege> privileges = new HashSet<Privilege>();

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Set<Privilege> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(Set<Privilege> privileges) {
        this.privileges = privileges;
    }
}
