/*
 * Embeddable scheduling data for a contact: a temporary flag, an effective-from/effective-to date
 * pair and a duration in days derived from the two dates. The duration is not persisted, and it is
 * recomputed each time getDuration runs with both dates set. The null, range and date-order checks
 * sit in the TemproaryContactGroup validation group or on the class itself. Equality and hashing
 * use duration and the two dates but not the temporary flag.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.crm.domain.validation.EffectiveFromCannotBeAfterEffectiveTo;
import com.belvodex.ipb.crm.domain.validation.Min;
import com.belvodex.ipb.crm.domain.validation.NotNull;
import com.belvodex.ipb.crm.domain.validation.group.TemproaryContactGroup;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.constraints.Max;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.hibernate.annotations.Formula;

@Embeddable
@EffectiveFromCannotBeAfterEffectiveTo
@CanInvoke
@CanExtend
public class SchedulingContactInfo implements Serializable, Observable {
    private static final long serialVersionUID = 1L;
    public static final int MAX_DURATION = 50000;

	/**
	 * Mapped by Hibernate to the constant SQL expression 0 instead of a column, so the field is
	 * read on load and never written.
	 */
	@Formula("0")
	private int dummy;
	
    private Boolean temporary;

    @Temporal(TemporalType.DATE)
    @NotNull(message = "{Contact.effectiveFrom.required}", groups = TemproaryContactGroup.class)
    private Date effectiveFrom;

    @Temporal(TemporalType.DATE)
    @NotNull(message = "{Contact.effectiveTo.required}", groups = TemproaryContactGroup.class)
    private Date effectiveTo;

    /**
     * Not stored; setDuration can set it, but getDuration overwrites it whenever both dates are
     * present.
     */
    @Transient
    private Integer duration;

    /**
     * A new instance is not temporary, and its dates and duration stay null until set.
     */
    public SchedulingContactInfo() {
        temporary = Boolean.FALSE;
    }

    public Boolean getTemporary() {
        return temporary;
    }

    public void setTemporary(Boolean temporary) {
        this.temporary = temporary;
    }

    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public Date getEffectiveTo() {
        return effectiveTo;
    }

    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    @Transient
    @NotNull(message = "{Contact.duration.required}", groups = TemproaryContactGroup.class)
    @Min(value = 1, message = "{Contact.duration.min}", groups = TemproaryContactGroup.class)
    @Max(value = 50000, message = "{Contact.duration.max}", groups = TemproaryContactGroup.class)
    public Integer getDuration() {
        // If either date is null, the stored field is returned unchanged, so a value from
        // setDuration survives only in that case.
        if ((effectiveFrom != null) && (effectiveTo != null)) {
            duration = DateUtils.getNumberOfDaysBetween(effectiveFrom, effectiveTo, false);
            //0 is invalid, same as null
            if (duration.intValue() <= 0) {
                // A non-positive day count becomes null, so the @NotNull check rejects it instead
                // of @Min.
                duration = null;
            }
        }
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The exact class must match, so an instance of a subclass never equals an instance of
        // this class.
        if (obj.getClass() != getClass()) {
            return false;
        }

        SchedulingContactInfo rhs = (SchedulingContactInfo) obj;
        // Reads the duration field directly, not getDuration, so the result reflects the last
        // computed or set value.
        return new EqualsBuilder().append(duration, rhs.duration).append(effectiveFrom, rhs.effectiveFrom).append(effectiveTo, rhs.effectiveTo).isEquals();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(17, 37);
        hashCodeBuilder.append(duration).append(effectiveFrom).append(effectiveTo);
        return hashCodeBuilder.toHashCode();
    }


}
