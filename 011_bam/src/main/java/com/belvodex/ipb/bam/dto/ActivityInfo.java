/*
 * Carries one activity to the screens as plain fields with getters and setters, plus the activity
 * it came from as its source. Task navigation is split: whether a row can navigate is asked of the
 * source activity, while the reference to navigate to is the task id held here. The nested
 * comparator sorts rows by creation date, newest first, with undated rows at the end, and its
 * shared instance holds no state.
 */
package com.belvodex.ipb.bam.dto;

import com.belvodex.ipb.bam.BamTaskNavigation;
import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.WorkTaskNavigation;
import com.belvodex.ipb.base.datatypes.UserRef;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * An activity as the screens show it: what happened (name, message id and the description built from it),
 * when, by whom, on which entity or task, with the activity it was made from as its source. The print flag marks
 * the rows taken into the print preview.
 */
@CanInvoke
@CanExtend
public class ActivityInfo implements BamTaskNavigation, Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String messageId;
    private String description;
    private Date creationDate;
    private String category;
    private Boolean confidential;
    private UserRef performer;
    private ActivityStatus status;
    private String entityRefNo;
    private String entityType;
    private String taskId;
    private String processId;
    private String productCd;
    private String taskDetailsUrl;
    private Activity source;
    /**
     * A primitive, so a new row starts outside the print preview (false).
     */
    private boolean printInd;

    /**
     * Newest first; activities without a creation date come last.
     */
    public static class DescendCreateTimeComparator implements Comparator<ActivityInfo>, Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The comparator has no fields, so this one instance can be shared; being Serializable
         * lets it travel with a sorted collection that holds it.
         */
        public static final DescendCreateTimeComparator INSTANCE = new DescendCreateTimeComparator();

        @Override
        public int compare(ActivityInfo a1, ActivityInfo a2) {
            Date d1 = a1.getCreationDate();
            Date d2 = a2.getCreationDate();
            if (d1 == null || d2 == null) {
                // Reached when at least one date is null: both null gives 0; only d1 null gives 1,
                // putting a1 after a2; only d2 null gives -1, putting a1 first.
                return d1 == d2 ? 0 : d1 == null ? 1 : -1;
            }
            // The arguments are swapped to reverse date order: with d1 at 10:00 and d2 at 11:00
            // the result is positive, so the 11:00 row comes first.
            return d2.compareTo(d1);
        }
    }

    /**
     * True for user notes, whose text is shown instead of a description.
     */
    public boolean isNote() {
        // False for every instance of this class, so rows show their description; only an
        // overriding class can report a note.
        return false;
    }

    @Override
    public boolean isNavigatesToTask() {
        // Asks the source activity; with no source the row never navigates, and no null error is
        // raised.
        return source != null && source.isNavigatesToTask();
    }

    @Override
    @WorkTaskNavigation
    public String getTaskNavigationRef() {
        // The navigation reference is the task id alone, not the process id or the task details
        // URL.
        return taskId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getConfidential() {
        // A Boolean, so confidential may be unset (null) as well as true or false; callers must
        // handle null before unboxing.
        return confidential;
    }

    public void setConfidential(Boolean confidential) {
        this.confidential = confidential;
    }

    public UserRef getPerformer() {
        return performer;
    }

    public void setPerformer(UserRef performer) {
        this.performer = performer;
    }

    public ActivityStatus getStatus() {
        return status;
    }

    public void setStatus(ActivityStatus status) {
        this.status = status;
    }

    public String getEntityRefNo() {
        return entityRefNo;
    }

    public void setEntityRefNo(String entityRefNo) {
        this.entityRefNo = entityRefNo;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getTaskDetailsUrl() {
        return taskDetailsUrl;
    }

    public void setTaskDetailsUrl(String taskDetailsUrl) {
        this.taskDetailsUrl = taskDetailsUrl;
    }

    public Activity getSource() {
        return source;
    }

    public void setSource(Activity source) {
        this.source = source;
    }

    public boolean isPrintInd() {
        return printInd;
    }

    public void setPrintInd(boolean printInd) {
        this.printInd = printInd;
    }
}
