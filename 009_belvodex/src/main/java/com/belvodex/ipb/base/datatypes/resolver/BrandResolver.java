package com.belvodex.ipb.base.datatypes.resolver;

/**
 * Tells the colour palette of the screens for a brand.
 */
public interface BrandResolver {

    String resolvePaletteForBrand(String brandCd);
}
