/*
 * Mutable holder for one form's versioning data: form code, version string, effective and
 * expiration dates, named FormsVersionedAttribute values and a FormsVersioningStatus. It is the
 * value type of FormsVersioningService.resolveVersions; every field starts null and is set only
 * through setters.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.policy.domain.FormsVersionedAttribute;
import com.belvodex.ipb.policy.domain.FormsVersioningStatus;

import java.util.Date;
import java.util.Map;

@CanExtend
public class FormsVersioningRepository {
    private String formCd;
    private Date effective;
    private Date expiration;
    private String formVersion;
    private Map<String, FormsVersionedAttribute> attributes;
    private FormsVersioningStatus status;

    public Map<String, FormsVersionedAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Keeps the given map itself rather than a copy, so later changes to that map are seen through
     * getAttributes.
     */
    public void setAttributes(Map<String, FormsVersionedAttribute> attributes) {
        this.attributes = attributes;
    }

    public Date getEffective() {
        return effective;
    }

    public void setEffective(Date effective) {
        this.effective = effective;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public String getFormCd() {
        return formCd;
    }

    public void setFormCd(String formCd) {
        this.formCd = formCd;
    }

    public String getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(String formVersion) {
        this.formVersion = formVersion;
    }

    public FormsVersioningStatus getStatus() {
        return status;
    }

    public void setStatus(FormsVersioningStatus status) {
        this.status = status;
    }
}
