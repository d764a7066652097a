package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

import javax.faces.context.FacesContext;

/**
 * Replaces a session scope bean with its session attribute key; on
 * deserialization the bean is looked up in the current session again.
 */
@CanInvoke
public class SessionSerializedReference implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;

    public SessionSerializedReference(String key) {
        this.key = key;
    }

    /**
     * Needs a current FacesContext on the deserializing thread. An absent key yields null.
     */
    Object readResolve() {
        return FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get(key);
    }
}
