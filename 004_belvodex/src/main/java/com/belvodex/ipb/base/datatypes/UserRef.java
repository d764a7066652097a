/*
 * Carries a user's identity as an immutable serializable value: id, domain, login name, first and
 * last name, and agency number, all set once at construction, with no setters.
 */
package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

/**
 * A light reference to a user: the id, the domain, the login name and the person's name, and the agency.
 */
public class UserRef implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String domain;
    private final String loginName;
    private final String firstName;
    private final String lastName;
    private final String agencyNumber;

    /**
     * Accepts nulls. The argument order matters, because five of the six parameters are strings
     * the compiler cannot tell apart.
     */
    public UserRef(Long id, String domain, String loginName, String firstName, String lastName, String agencyNumber) {
        this.id = id;
        this.domain = domain;
        this.loginName = loginName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.agencyNumber = agencyNumber;
    }

    public Long getId() {
        return id;
    }

    public String getDomain() {
        return domain;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAgencyNumber() {
        return agencyNumber;
    }
}
