package com.belvodex.ipb.base.datatypes;

/**
 * An entity that belongs to a brand.
 */
public interface BrandAware {
}
