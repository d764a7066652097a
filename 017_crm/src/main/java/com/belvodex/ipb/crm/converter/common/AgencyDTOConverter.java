package com.belvodex.ipb.crm.converter.common;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.crm.converter.BaseDtoConverter;
import com.belvodex.ipb.crm.domain.AssignmentInfo;
import com.belvodex.ipb.crm.dto.common.AgencyDTO;
import com.belvodex.ipb.crm.exception.ConversionException;
import com.belvodex.ipb.crm.services.CrmDomainService;

@CanExtend
@CanInvoke
public class AgencyDTOConverter extends BaseDtoConverter<AgencyDTO, AssignmentInfo> {

	private CrmDomainService domainService;

	@Override
	public AgencyDTO toDto(AssignmentInfo domain) throws ConversionException {
		AgencyDTO dto = super.toDto(domain);
		dto.setAgencyCode(domain.getToLocationId());
		return dto;
	}

	@Override
	public AssignmentInfo toDomain(AgencyDTO dto) throws ConversionException {
		AssignmentInfo assignmentInfo = super.toDomain(dto);
		// The creation time is stamped at conversion, not taken from the DTO, so converting the
		// same DTO twice gives objects with different createdAt values.
		assignmentInfo.setCreatedAt(DateUtils.getCurrentTimestamp());
		assignmentInfo.setToLocationId(dto.getAgencyCode());

		return assignmentInfo;
	}

	public void setDomainService(CrmDomainService domainService) {
		this.domainService = domainService;
	}

	@Override
	protected AssignmentInfo createDomain() {
		return domainService.newAssignmentInfo();
	}

	@Override
	protected AgencyDTO createDto() {
		return new AgencyDTO();
	}
}
