/*
 * Holds a summary of one policy term: its id, policy number, contract term, term type code and
 * status. The single constructor sets all values, which are exposed only through getters. There
 * are no setters and no no-argument constructor, so no method changes an instance after it is
 * built.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.policy.domain.PolicyStatus;

import java.io.Serializable;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@CanExtend
@CanInvoke
public class PolicyTermExtensionInfo implements Serializable {

    /**
     * Changing this value breaks deserialization of instances serialized before the change.
     */
    private static final long serialVersionUID = -6650211985695921547L;
    
    private Long id;
    private String policyNumber;
    private Term contractTerm;
    private String contractTermTypeCd;
    /**
     * Marks the status to be stored as the enum constant's name rather than its ordinal.
     * Reordering the enum therefore leaves stored values intact, but renaming a constant does not.
     */
    @Enumerated(EnumType.STRING)
    private PolicyStatus policyStatusCd;
    
    public PolicyTermExtensionInfo(Long id, String policyNumber, Term contractTerm, String contractTermTypeCd, PolicyStatus policyStatusCd) {
        this.id = id;
        this.policyNumber = policyNumber;
        this.contractTerm = contractTerm;
        this.contractTermTypeCd = contractTermTypeCd;
        this.policyStatusCd = policyStatusCd;
    }
    
    public Long getId() {
        return id;
    }
    
    public String getPolicyNumber() {
        return policyNumber;
    }
    
    public Term getContractTerm() {
        return contractTerm;
    }

    public String getContractTermTypeCd() {
        return contractTermTypeCd;
    }
    
    public PolicyStatus getPolicyStatusCd() {
        return policyStatusCd;
    }
}
