package com.belvodex.ipb.aspects.changetracking;

import java.io.Serializable;

/**
 * One change of an entity property found by comparing two versions of an entity hierarchy.
 */
public class EntityPropertyChange implements Serializable {

    private static final long serialVersionUID = 1L;
}
