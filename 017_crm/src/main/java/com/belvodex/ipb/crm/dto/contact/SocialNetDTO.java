/*
 * Describes a social network contact, adding a single socialNetId string to the fields inherited
 * from ContactDTO.
 */
package com.belvodex.ipb.crm.dto.contact;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Class DTO for Social contact
 * 
 * 
 */
@CanExtend
@CanInvoke
public class SocialNetDTO extends ContactDTO {

    private static final long serialVersionUID = 4763208823814949461L;

    private String socialNetId;

    public String getSocialNetId() {
        return socialNetId;
    }

    public void setSocialNetId(String socialNetId) {
        this.socialNetId = socialNetId;
    }

}
