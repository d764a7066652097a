package com.belvodex.ipb.eisa.base.application.impl.users;

import com.belvodex.ipb.eisa.base.application.IUser;
import com.belvodex.istf.config.PropertyProvider;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class User implements IUser {
    private final String login;
    private final String password;

    public User(String login, String password) {
        this.login = login;
        this.password = password;
    }

    /** A user of the application's common password (setting app.password). */
    public User(String login) {
        this(login, PropertyProvider.getProperty("app.password"));
    }

    @Override
    public String getLogin() {
        return login;
    }

    @Override
    public String getPassword() {
        return password;
    }

    /** The value of an HTTP Basic "Authorization" header for this user. */
    public String getBasicAuthString() {
        return "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
    }
}
