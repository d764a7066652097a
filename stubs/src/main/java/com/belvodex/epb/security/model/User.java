// Stand-in for the missing outside security product (epb): the user (principal) type.
// The app's UserProfile entity implements it; it is an interface because that entity extends the app's BaseEntity.
package com.belvodex.epb.security.model;

public interface User {

    Long getId();

    void setId(Long id);

    /** The login name. */
    String getName();

    boolean isSystemUserInd();
}
