/*
 * Describes a price sheet stored against a case profile: record id, file name, case profile number
 * and version, and the attachment date. The constructor sets every value once and only getters
 * expose them; the Date is returned as the same object it was given.
 */
package com.belvodex.ipb.policy.group.pricesheet.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;
import java.util.Date;

@Internal
public class PriceSheetRecordInfo implements Serializable {

	private static final long serialVersionUID = -3824017954687102022L;

	private Long recordId;
	private String fileName;
    private String caseProfileNumber;
    private Integer caseProfileVersion;
    private Date attachmentDate;

    /**
     * Any argument may be null, since nothing is checked.
     */
    public PriceSheetRecordInfo(Long recordId, String fileName, String caseProfileNumber, Integer caseProfileVersion, Date attachmentDate){
        this.recordId = recordId;
        this.fileName = fileName;
        this.caseProfileNumber = caseProfileNumber;
        this.caseProfileVersion = caseProfileVersion;
        this.attachmentDate = attachmentDate;
    }

    public Long getRecordId(){
    	return recordId;
    }

    public String getFileName(){
        return fileName;
    }

    public String getCaseProfileNumber() {
        return caseProfileNumber;
    }

    public Integer getCaseProfileVersion() {
        return caseProfileVersion;
    }

    public Date getAttachmentDate() {
        return attachmentDate;
    }

}
