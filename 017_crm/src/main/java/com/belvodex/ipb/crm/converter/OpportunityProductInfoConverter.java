package com.belvodex.ipb.crm.converter;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.opportunity.OpportunityProductInfo;
import com.belvodex.ipb.crm.dto.ProductInfoDTO;
import com.belvodex.ipb.crm.exception.ConversionException;
import com.belvodex.ipb.crm.services.CrmDomainService;

@CanExtend
@CanInvoke
public class OpportunityProductInfoConverter extends BaseDtoConverter<ProductInfoDTO, OpportunityProductInfo> {

	private CrmDomainService domainService;

	@Override
	public ProductInfoDTO toDto(OpportunityProductInfo domain)
			throws ConversionException {
		ProductInfoDTO dto = super.toDto(domain);
		dto.setProductCd(domain.getProductCd());
		dto.setLobCd(domain.getLOBCd());
		return dto;
	}

	@Override
	public OpportunityProductInfo toDomain(ProductInfoDTO dto) throws ConversionException{
		OpportunityProductInfo domain = super.toDomain(dto);
		// Both codes are copied as they are, so null values in the DTO become nulls on the domain
		// object.
		domain.setProductCd(dto.getProductCd());
		domain.setLOBCd(dto.getLobCd());
		return domain;
	}

	@Override
	protected OpportunityProductInfo createDomain() {
		return domainService.newOpportunityProductInfo();
	}

	@Override
	protected ProductInfoDTO createDto() {
		return new ProductInfoDTO();
	}

	public void setDomainService(CrmDomainService domainService) {
		this.domainService = domainService;
	}
}
