package com.belvodex.ipb.base.util;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * The serialized form of a singleton Spring bean: only its name; deserializing gives the bean of that name.
 */
public class SingletonSerializedReference implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String beanName;

    public SingletonSerializedReference(String beanName) {
        this.beanName = beanName;
    }

    protected Object readResolve() throws ObjectStreamException {
        return BeanFactoryAccess.getBean(beanName);
    }
}
