package com.belvodex.ipb.base.infra;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * This service is used to clone objects
 * 
 */
@CanInvoke
public interface CloneService {

    /**
     * @param object
     *            to be cloned (deep copy)
     * @param ignoreTransient
     *            indicates whether we need to ignore transient properties
     * @return clone of the input object
     */
    Object makeDeepCopy(Serializable object, boolean ignoreTransient);

    /**
     * @param object
     *            to be cloned (deep copy)
     * @param ignoreTransient
     *            indicates whether we need to ignore transient properties
     * @param ignoreStatic
     *            indicates whether we need to ignore static properties
     * @return clone of the input object
     */
    Object makeDeepCopy(Serializable object, boolean ignoreTransient, boolean ignoreStatic);

}
