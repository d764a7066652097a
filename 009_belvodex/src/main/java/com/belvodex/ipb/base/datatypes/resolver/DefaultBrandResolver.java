package com.belvodex.ipb.base.datatypes.resolver;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.Collections;
import java.util.Map;

/**
 * The palette of a brand: the one mapped to its code, else the palette named after the brand.
 */
@CanExtend
public class DefaultBrandResolver implements BrandResolver {

    private Map<String, String> palettes = Collections.emptyMap();

    @Override
    public String resolvePaletteForBrand(String brandCd) {
        String palette = palettes.get(brandCd);
        return palette != null ? palette : brandCd;
    }

    public void setPalettes(Map<String, String> palettes) {
        this.palettes = palettes;
    }
}
