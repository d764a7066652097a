/*
 * Shared base for contact converters whose contacts can be temporary. It moves the temporary flag
 * and the effective window between the domain's scheduling info and the DTO in both directions.
 */
package com.belvodex.ipb.crm.converter.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;
import com.belvodex.ipb.crm.domain.SchedulingContactInfo;
import com.belvodex.ipb.crm.domain.TemporaryContact;
import com.belvodex.ipb.crm.dto.contact.ScheduledContactDTO;

@CanExtend
public abstract class ScheduledContactDTOConverter<DtoType extends ScheduledContactDTO, DomainType extends CustomerContactInfo> extends ContactDTOConverter<DtoType, DomainType> {

    protected void initScheduledContactDTO(TemporaryContact domain, ScheduledContactDTO dto) {
        SchedulingContactInfo schedulingContactInfo = domain.getSchedulingContactInfo();
        if (schedulingContactInfo != null) {
            // A missing temporary flag reads as false. Duration travels only from domain to DTO,
            // because copyContactSchedulingInfo never writes it back.
            dto.setTemporary(schedulingContactInfo.getTemporary() == null? false : schedulingContactInfo.getTemporary());
            dto.setEffectiveFrom(schedulingContactInfo.getEffectiveFrom());
            dto.setEffectiveTo(schedulingContactInfo.getEffectiveTo());
            dto.setDuration(schedulingContactInfo.getDuration());
        }
    }

    protected SchedulingContactInfo copyContactSchedulingInfo(ScheduledContactDTO dto, SchedulingContactInfo schedulingContactInfo) {
        // A null target is replaced by a new object from the factory, which reaches the caller
        // only through the return value.
        if (schedulingContactInfo == null) {
            schedulingContactInfo = customerContactFactory.createSchedulingContactInfo();
        }
        schedulingContactInfo.setTemporary(dto.isTemporary());
        // Non-temporary contacts have their effective dates cleared, so a DTO that switches from
        // temporary to permanent drops any old window.
        if (dto.isTemporary()) {
            schedulingContactInfo.setEffectiveFrom(dto.getEffectiveFrom());
            schedulingContactInfo.setEffectiveTo(dto.getEffectiveTo());
        } else {
            schedulingContactInfo.setEffectiveFrom(null);
            schedulingContactInfo.setEffectiveTo(null);
        }
        return schedulingContactInfo;
    }

}
