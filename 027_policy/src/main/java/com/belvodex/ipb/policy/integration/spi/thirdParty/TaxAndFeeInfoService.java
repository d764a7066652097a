package com.belvodex.ipb.policy.integration.spi.thirdParty;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;

/**
 * Service provides tax and fee display values
 */
@SPI
@CanExtend
public interface TaxAndFeeInfoService {

    /**
     * Provides tax display by abbrev
     * @param taxAbbr tax code (abbreviation)
     * @return tax display
     */
    String findTaxDescription(String taxAbbr);

    /**
     * Provides fee display by abbrev
     * @param feeAbbr fee code (abbreviation)
     * @return fee display
     */
    String findFeeDescription(String feeAbbr);
}
