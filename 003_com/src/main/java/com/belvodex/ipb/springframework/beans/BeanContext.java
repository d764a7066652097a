package com.belvodex.ipb.springframework.beans;

import java.io.Serializable;

/**
 * The context a call runs in, as a resolver tells it: the resolver's code and the key of the context (such as a
 * product code). Context-aware beans registered for the same resolver code and key replace other beans then.
 */
public class BeanContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String resolverCd;

    private final Serializable key;

    public BeanContext(String resolverCd, Serializable key) {
        this.resolverCd = resolverCd;
        this.key = key;
    }

    public String getResolverCd() {
        return resolverCd;
    }

    public Serializable getKey() {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeanContext)) {
            return false;
        }
        BeanContext other = (BeanContext) obj;
        return equal(resolverCd, other.resolverCd) && equal(key, other.key);
    }

    @Override
    public int hashCode() {
        return (resolverCd == null ? 0 : resolverCd.hashCode()) * 31 + (key == null ? 0 : key.hashCode());
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
