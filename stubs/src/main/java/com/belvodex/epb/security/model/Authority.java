// Stand-in for the missing outside security product (epb): a named authority (a role or a privilege).
// Table S_AUTHORITY; the grants to principals (by login name) are the rows of S_PERMISSIONS.
package com.belvodex.epb.security.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "S_AUTHORITY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class Authority implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue
    private Long id;

    @Column(nullable = false, unique = true)
    private String name;

    private String owner;

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "S_PERMISSIONS", joinColumns = @JoinColumn(name = "auth_id"))
    @Column(name = "principal_name")
    private Set<String> principals = new HashSet<String>();

    @XmlTransient
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /** Login names of the principals this authority is granted to. */
    @XmlTransient
    public Set<String> getPrincipals() {
        return principals;
    }
}
