/*
 * Gathers extra inputs for creating a group quote on top of the inherited root context identifier:
 * a text blob, a coverage effective date, a chosen case profile id and a chosen delivery model.
 * All four start null and are filled only through the setters.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.RootContextIdentifier;

import java.util.Date;

@CanExtend
@CanInvoke
public class GroupQuoteAdditionalCreationInfoHolder extends RootContextIdentifier {

    /**
     * Kept as an opaque string; this class neither parses nor checks it.
     */
    private String blob;
    private Date coverageEffDate;
    private Long selectedCaseProfileId;
    private String selectedDeliveryModel;

    public String getBlob() {
        return blob;
    }

    public void setBlob(String blob) {
        this.blob = blob;
    }

    public Date getCoverageEffDate() {
        return coverageEffDate;
    }

    public void setCoverageEffDate(Date coverageEffDate) {
        this.coverageEffDate = coverageEffDate;
    }

    public Long getSelectedCaseProfileId() {
        return selectedCaseProfileId;
    }

    public void setSelectedCaseProfileId(Long selectedCaseProfileId) {
        this.selectedCaseProfileId = selectedCaseProfileId;
    }

    public String getSelectedDeliveryModel() {
        return selectedDeliveryModel;
    }

    public void setSelectedDeliveryModel(String selectedDeliveryModel) {
        this.selectedDeliveryModel = selectedDeliveryModel;
    }
}
