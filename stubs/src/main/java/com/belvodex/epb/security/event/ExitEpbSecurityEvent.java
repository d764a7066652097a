// Stand-in for the missing outside security product (epb): published when a user signs out.
package com.belvodex.epb.security.event;

import org.springframework.context.ApplicationEvent;

public class ExitEpbSecurityEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    public ExitEpbSecurityEvent(String userName) {
        super(userName);
    }

    public String getUserName() {
        return (String) getSource();
    }
}
