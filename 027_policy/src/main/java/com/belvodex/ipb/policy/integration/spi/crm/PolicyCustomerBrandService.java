/*
 * Declares a lookup point for brand records, returning one BrandInfoDto by numeric id, code or
 * name, or every available brand as a list.
 */
package com.belvodex.ipb.policy.integration.spi.crm;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.integration.spi.dto.crm.BrandInfoDto;

import java.util.List;

@SPI
@CanExtend
public interface PolicyCustomerBrandService {

    BrandInfoDto findBrandById(Long brandId);

    List<BrandInfoDto> findAllAvailableBrands();

    BrandInfoDto findBrandByCode(String brandCode);

    BrandInfoDto findBrandByName(String brandName);
}
