package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.Set;

/**
 * Both methods accept only Serializable sources. In the graph form, visited holds objects already
 * reached during that clone.
 */
@Internal
public interface SmartCloneService {

    /**
     * Clones given object
     *
     * @param source object to be cloned
     * @return cloned object
     */
    Object clone(final Serializable source);

    /**
     * Clones given object graph
     *
     * @param graphDTO object graph to be cloned
     * @param deep whether clone should be deep
     * @param visited objects which have been already visited
     * @return cloned object
     */
    Object clone(final Serializable graphDTO, final boolean deep, final Set<Object> visited);

}
