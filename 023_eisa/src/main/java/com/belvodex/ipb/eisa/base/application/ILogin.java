package com.belvodex.ipb.eisa.base.application;

/**
 * Signs a user in to (and out of) one web application.
 */
public interface ILogin {
    void login();

    void login(Boolean loginViaURL);

    void login(String username, String password);

    void login(String username, String password, Boolean loginViaURL);

    default void login(IUser user) {
        login(user.getLogin(), user.getPassword());
    }

    void logout();

    IUser getUser();
}
