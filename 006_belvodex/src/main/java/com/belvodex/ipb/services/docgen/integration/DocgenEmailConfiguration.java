/*
 * Declares paired getters and setters for mail settings: the sender, host, subject, body, login
 * name and password, and a flag for HTML bodies.
 */
package com.belvodex.ipb.services.docgen.integration;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Properties;

@CanInvoke
public interface DocgenEmailConfiguration {

    public String getFrom();

    public void setFrom(String from);

    public String getHost();

    public void setHost(String host);

    public String getSubject();

    public void setSubject(String subject);

    public String getBody();

    public void setBody(String body);

    public String getUsername();

    public void setUsername(String username);

    public String getPassword();

    public void setPassword(String password);

    /**
     * Extra mail settings are passed as a Properties set beside the host and login values.
     */
    public Properties getMailProperties();

    public void setMailProperties(Properties mailProperties);

    public boolean isHtmlMessage();

    public void setHtmlMessage(boolean htmlMessage);

}
