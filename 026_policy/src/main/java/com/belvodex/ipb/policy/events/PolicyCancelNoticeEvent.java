/*
 * Cancellation notice event whose source is the policy number string. Effective date and reason
 * come through the constructors. Days of notice and full-term effective date are set only through
 * setters, so they stay 0 and null until then.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

import java.util.Date;

import org.springframework.context.ApplicationEvent;

@Event
@CanInvoke
public class PolicyCancelNoticeEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;
    private Date effectiveDate;
    private Date fullTermEffectiveDate;
    private int daysOfNotice;
    private String cancelNoticeReason;

    /**
     * Leaves cancelNoticeReason null, so getCancelNoticeReason returns null for events built this
     * way.
     */
    @Deprecated
    public PolicyCancelNoticeEvent(String policyNumber, Date effectiveDate) {
    	super(policyNumber);
    	this.effectiveDate = effectiveDate;
    }

    public PolicyCancelNoticeEvent(String policyNumber, Date effectiveDate, String cancelNoticeReason) {
    	super(policyNumber);
    	this.effectiveDate = effectiveDate;
        this.cancelNoticeReason = cancelNoticeReason;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getPolicyNumber() {
    	// The cast holds because both constructors pass the policy number String as the source.
    	return (String) getSource();
    }

    public int getDaysOfNotice() {
        return daysOfNotice;
    }

    public void setDaysOfNotice(int daysOfNotice) {
        this.daysOfNotice = daysOfNotice;
    }

    public String getCancelNoticeReason(){
        return cancelNoticeReason;
    }

	public Date getFullTermEffectiveDate() {
		return this.fullTermEffectiveDate;
	}

	public void setFullTermEffectiveDate(Date fullTermEffectiveDate) {
		this.fullTermEffectiveDate = fullTermEffectiveDate;
	}

}
