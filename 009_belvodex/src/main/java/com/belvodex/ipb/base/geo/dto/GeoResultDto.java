package com.belvodex.ipb.base.geo.dto;

import java.io.Serializable;

/**
 * A result of a geographic address search.
 */
public class GeoResultDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
