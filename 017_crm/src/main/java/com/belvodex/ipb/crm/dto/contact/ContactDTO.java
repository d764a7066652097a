package com.belvodex.ipb.crm.dto.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.dto.BaseDTO;

/**
 * Base of the contact transfer objects: the contact method and type and the additional fields every contact has.
 */
@CanInvoke
@CanExtend
public class ContactDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private ContactMethod contactMethod;

    private String contactType;

    private Boolean preferredInd;

    private boolean doNotSolicitInd;

    private String comment;

    public ContactMethod getContactMethod() {
        return contactMethod;
    }

    public void setContactMethod(ContactMethod contactMethod) {
        this.contactMethod = contactMethod;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public Boolean getPreferredInd() {
        return preferredInd;
    }

    public void setPreferredInd(Boolean preferredInd) {
        this.preferredInd = preferredInd;
    }

    public boolean isDoNotSolicitInd() {
        return doNotSolicitInd;
    }

    public void setDoNotSolicitInd(boolean doNotSolicitInd) {
        this.doNotSolicitInd = doNotSolicitInd;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
