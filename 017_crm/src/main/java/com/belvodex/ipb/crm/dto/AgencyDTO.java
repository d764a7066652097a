/*
 * Holds an agency's code, name, channel code and set of emails. All are fixed at construction
 * except the emails, which alone have a setter, and the set is kept as passed, so it is shared
 * with the caller.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;

import java.io.Serializable;
import java.util.Set;

@CanInvoke
@CanExtend
public class AgencyDTO implements Serializable {
    private static final long serialVersionUID = -6082743765542899120L;
    private String code;
    private String name;
    private String channelCd;
    private Set<String> emails;

    public AgencyDTO(String code, String name, String channelCd, Set<String> emails) {
        this.code = code;
        this.name = name;
        this.channelCd = channelCd;
        this.emails = emails;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter is annotated with Lookup keyed "Domain"; the channel code has no setter.
     */
    @Lookup("Domain")
    public String getChannelCd() {
        return channelCd;
    }

    public Set<String> getEmails() {
        return emails;
    }

    public void setEmails(Set<String> emails) {
        this.emails = emails;
    }
}
