/*
 * Lookup entity for bank branches: a CodeValueLookup entry that also carries a bankCd, so each
 * branch can be tied to the bank it belongs to.
 */
package com.belvodex.ipb.base.billing.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import javax.persistence.Entity;

@Entity
@CanInvoke
public class BankBranchesLookup extends CodeValueLookup {
    private static final long serialVersionUID = -6238084107282011743L;
    public static final String NAME = "BankBranches";

    private String bankCd;

    public String getBankCd() {
        return bankCd;
    }

    public void setBankCd(String bankCd) {
        this.bankCd = bankCd;
    }
}
