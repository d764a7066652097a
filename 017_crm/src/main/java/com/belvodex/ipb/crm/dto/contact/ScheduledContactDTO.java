/*
 * Adds scheduling data to ContactDTO: a temporary flag, an effective date range and a duration.
 * Because it is abstract, it is only instantiated through subclasses such as PhoneDTO.
 */
package com.belvodex.ipb.crm.dto.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.DateWithoutTime;

import java.util.Date;

/**
 * Scheduled contact DTO
 *
 *
 */
@CanExtend
public abstract class ScheduledContactDTO extends ContactDTO {

    private static final long serialVersionUID = -6110879294590462984L;
    private boolean temporary;
    @DateWithoutTime
    private Date effectiveFrom;
    @DateWithoutTime
    private Date effectiveTo;
    /**
     * An Integer, so a missing duration is null rather than zero. The setters store each value as
     * given, and no ordering between effectiveFrom and effectiveTo is checked here.
     */
    private Integer duration;

    public boolean isTemporary() {
        return temporary;
    }
    
    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    public Date getEffectiveTo() {
        return effectiveTo;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }
    
    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
