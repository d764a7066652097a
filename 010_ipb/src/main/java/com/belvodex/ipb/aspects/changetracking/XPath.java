package com.belvodex.ipb.aspects.changetracking;

import java.io.Serializable;

/**
 * The path of an object within an entity hierarchy, as the graph walker passes it to filters and visitors.
 */
public class XPath implements Serializable {

    private static final long serialVersionUID = 1L;
}
