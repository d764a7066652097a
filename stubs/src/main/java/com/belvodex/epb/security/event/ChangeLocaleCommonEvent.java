// Stand-in for the missing outside security product (epb): published when a user changes the language.
package com.belvodex.epb.security.event;

import org.springframework.context.ApplicationEvent;

public class ChangeLocaleCommonEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public ChangeLocaleCommonEvent(String userName) {
        super(userName);
    }
}
