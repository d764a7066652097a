package com.belvodex.ipb.crm.converter;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.opportunity.AssociationType;
import com.belvodex.ipb.crm.domain.opportunity.OpportunityAssociation;
import com.belvodex.ipb.crm.dto.OpportunityAssociationDTO;
import com.belvodex.ipb.crm.exception.ConversionException;
import com.belvodex.ipb.crm.services.CrmDomainService;

@CanExtend
@CanInvoke
public class OpportunityAssociationConverter extends BaseDtoConverter<OpportunityAssociationDTO, OpportunityAssociation> {

	private CrmDomainService domainService;

	@Override
	public OpportunityAssociationDTO toDto(OpportunityAssociation domain) throws ConversionException {
		OpportunityAssociationDTO dto = super.toDto(domain);
		dto.setAssociationNumber(domain.getAssociationNumber());
		if (domain.getAssociationType() != null) {
			dto.setAssociationType(domain.getAssociationType().name());
		}
		if (domain.getActualPremium() != null) {
			dto.setActualPremium(domain.getActualPremium());
		}
		return dto;
	}

	@Override
	public OpportunityAssociation toDomain(OpportunityAssociationDTO dto) throws ConversionException {
		OpportunityAssociation domain = super.toDomain(dto);
		// A null premium in the DTO leaves whatever premium the service-created instance starts
		// with, while the association number is copied even when null.
		if (dto.getActualPremium() != null) {
			domain.setActualPremium(dto.getActualPremium());
		}
		domain.setAssociationNumber(dto.getAssociationNumber());
		domain.setAssociationType(restoreAssociationType(dto.getAssociationType()));
		return domain;
	}

	@Override
	protected OpportunityAssociation createDomain() {
		return domainService.newOpportunityAssociation();
	}

	@Override
	protected OpportunityAssociationDTO createDto() {
		return new OpportunityAssociationDTO();
	}

	private AssociationType restoreAssociationType(String associationTypeName) throws ConversionException {
		for (AssociationType associationType : AssociationType.values()) {
			if (associationType.name().equals(associationTypeName)) {
				return associationType;
			}
		}
		throw new ConversionException("Invalid association type!");
	}

	public void setDomainService(CrmDomainService domainService) {
		this.domainService = domainService;
	}
}
