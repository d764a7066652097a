package com.belvodex.ipb.policy.integration.spi.pf;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service retrieve information from PF about product
 */

@SPI
@CanExtend
public interface PolicyProductInfoService {

    /**
     * Provides map of active products with a specified type for the specified policy effective date
     */
    Map<String, String> findActiveProducts(String dateValue, String productType, Date date);

    /**
     * Provides list of policy product info for the specified product codes.
     * @param products product codes
     * @param effectiveDate effective date
     */
    List<PolicyProductInfo> findProductsByProductCds(ArrayList<String> products, Date effectiveDate);

    /**
     * Provides LOB by product code
     * @param productCd product code
     * @param effDate effective date
     * @return LOB
     */
    String getLOBByProductCd(String productCd, Date effDate);

    /**
     * Provides BLOB by product code
     * @param productCd product Cd
     * @param version product version
     * @return BLOB
     */
    String getBLOBByProductCd(String productCd, Double version);
}
