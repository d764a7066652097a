/*
 * Holds the serializable criteria for filtering activities: type, date range, category, status and
 * a history flag. The two date getters fill a missing bound on first read and store it, so later
 * reads return that same value rather than moving with the clock.
 */
package com.belvodex.ipb.bam.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

@CanInvoke
@CanExtend
public class ActivityFilterCriteria implements Serializable {
    private static final long serialVersionUID = 117425752537200022L;
    /**
     * Fields are package-private, so other classes in this package can read them directly and
     * bypass the date defaults.
     */
    String activityType;
    Date startedTime;
    Date endedTime;
    String category;
    String status;
    boolean showHistory;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * With no start set, the range starts three months before the current date; for example, 15
     * May gives 15 February, and Calendar clamps 31 May to the last day of February.
     */
    public Date getStartedTime() {
        if (startedTime == null){
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtils.getCurrentDate());
            cal.add(Calendar.MONTH, -3);
            startedTime = cal.getTime();
        }
        return startedTime;
    }

    public void setStartedTime(Date startedTime) {
        this.startedTime = startedTime;
    }

    /**
     * With no end set, the range ends at the current date as read on this first call.
     */
    public Date getEndedTime() {
        if (endedTime == null){
            endedTime = DateUtils.getCurrentDate();
        }
        return endedTime;
    }

    public void setEndedTime(Date endedTime) {
        this.endedTime = endedTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }
}
