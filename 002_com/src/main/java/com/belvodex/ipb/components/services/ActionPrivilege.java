/*
 * Mutable holder that pairs a privilege code with one transaction type and a set of transaction
 * types, filled through setters; only toString adds logic.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Set;

/**
 * Descriptor of action privilege. Associates action name (code) with privilege.
 * Additionally defines which transaction types are allowed for given action.
 */
@CanInvoke
public class ActionPrivilege {

    private String privilege;
    private String txType;
    /**
     * Kept separately from txType; setting one never changes the other.
     */
    private Set<String> txTypes;
    
    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String code) {
        this.privilege = code;
    }

    public String getTxType() {
        return txType;
    }

    public void setTxType(String txType) {
        this.txType = txType;
    }

    public Set<String> getTxTypes() {
        return txTypes;
    }

    public void setTxTypes(Set<String> txTypes) {
        this.txTypes = txTypes;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        // For example, privilege "EDIT", txType "NB" and txTypes [A, B] give
        // "…ActionPrivilege[EDIT=>NB[A, B]]"; an unset field prints as "null", and the set's own
        // ordering decides element order.
        sb.append("[").append(getPrivilege()).append("=>").append(getTxType()).append(getTxTypes()).append("]");
        return sb.toString();
    }

}
