/*
 * Records one lead import run as a JPA entity. It points to the LeadImportFile the run read and
 * stores when the run happened, along with two counters for records imported and records failed;
 * nothing here computes them.
 */
package com.belvodex.ipb.crm.domain.imports;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One run of a lead import: the file it read and how many records were imported or failed.
 */
@Entity
@CanInvoke
@CanExtend
public class LeadImport extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Several runs may point to the same file. With LAZY fetching, the file and its large content
     * are loaded only when they are reached through getImportFile.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "LEADIMPORTFILE_ID")
    private LeadImportFile importFile;

    /**
     * TIMESTAMP keeps both the date and the time of day of the run.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date importDate;

    /**
     * The counters are Integer rather than int, so a run whose counts were never set stores null
     * instead of 0.
     */
    private Integer importedCount;

    private Integer failedCount;

    public LeadImportFile getImportFile() {
        return importFile;
    }

    public void setImportFile(LeadImportFile importFile) {
        this.importFile = importFile;
    }

    public Date getImportDate() {
        return importDate;
    }

    public void setImportDate(Date importDate) {
        this.importDate = importDate;
    }

    public Integer getImportedCount() {
        return importedCount;
    }

    public void setImportedCount(Integer importedCount) {
        this.importedCount = importedCount;
    }

    public Integer getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }
}
