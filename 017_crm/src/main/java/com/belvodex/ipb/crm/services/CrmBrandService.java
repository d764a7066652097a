package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dto.BrandDTO;

import java.util.List;

/**
 * Service for brand service operations, like getting brand by id or code.
 */
@CanExtend @CanInvoke
public interface CrmBrandService {

    /**
     * Returns brand by given id.
     * @param id - id of brand to find
     * @return found brand entity or null if brand not found
     */
    BrandDTO findBrandById(Long id);

    /**
     * Returns brand by given code.
     * @param code - code of brand to find.
     * @return found brand entity or null if brand not found
     */
    BrandDTO findBrandByCode(String code);

    /**
     * Returns all configured brands that are available for particular user
     * @return configured brand entities list
     */
    List<BrandDTO> findAllAvailableBrands();

    /**
     * Returns brand name by given id.
     * @param id - id of brand to find
     * @return found brand name; or null if brand not found
     */
    String getBrandNameById(Long id);

    /**
     * Check if brand with given code exists
     * @param brandCode brand code
     * @return true if configured brand with such code exists
     */
    boolean isBrandAvailable(String brandCode);

    /**
     * Returns active (locked) brand code.
     * @return active brand code
     */
    String getLockedBrand();
}
