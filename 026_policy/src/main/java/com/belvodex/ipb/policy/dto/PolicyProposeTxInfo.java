/*
 * Carries the inputs of a policy propose transaction on top of the fields inherited from
 * PolicyTxInfo: delivery method and recipient, a delivery address, notes, a proposal description,
 * broker and insured e-mail addresses, and two flags for generating the proposal and adding it to
 * the e-folder. Apart from the two e-mail setters, each accessor reads or writes its field
 * unchanged.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.policy.domain.MethodOfDelivery;
import com.belvodex.ipb.policy.domain.ProposeSendToCd;

/**
 * Policy Propose transaction object. Can be extended and invoked by custom processes initialization.
 */

@CanExtend
@CanInvoke
public class PolicyProposeTxInfo extends PolicyTxInfo {

    private MethodOfDelivery methodOfDelivery;

    private ProposeSendToCd sendTo;

    /**
     * Begins as an empty Address so its fields can be filled directly; only setAddress(null) makes
     * it null.
     */
    private Address address = new Address();

    private String notes;

    private String proposalDescription;

    private String brokerEmail;

    private String insuredEmail;

    /**
     * Primitive flags, false until set; unlike boxed fields they are never null.
     */
    private boolean generateProposal;

    private boolean addProposalIntoEFolder;

    public MethodOfDelivery getMethodOfDelivery() {
        return methodOfDelivery;
    }

    public void setMethodOfDelivery(MethodOfDelivery methodOfDelivery) {
        this.methodOfDelivery = methodOfDelivery;
    }

    public ProposeSendToCd getSendTo() {
        return sendTo;
    }

    public void setSendTo(ProposeSendToCd sendTo) {
        this.sendTo = sendTo;
    }

    public String getBrokerEmail() {
        return brokerEmail;
    }

    /**
     * Stores the value trimmed, so "  abc  " becomes "abc"; a null argument is ignored and leaves
     * the previous value in place, so the e-mail cannot be cleared through this setter.
     */
    public void setBrokerEmail(String brokerEmail) {
        if (brokerEmail != null) {
            this.brokerEmail = brokerEmail.trim();
        }
    }

    public String getInsuredEmail() {
        return insuredEmail;
    }

    /**
     * Same rule as the broker setter: trims leading and trailing whitespace and ignores null,
     * keeping any earlier value.
     */
    public void setInsuredEmail(String insuredEmail) {
        if (insuredEmail != null) {
            this.insuredEmail = insuredEmail.trim();
        }
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isGenerateProposal() {
        return generateProposal;
    }

    public void setGenerateProposal(boolean generateProposal) {
        this.generateProposal = generateProposal;
    }

    public boolean isAddProposalIntoEFolder() {
        return addProposalIntoEFolder;
    }

    public void setAddProposalIntoEFolder(boolean addProposalIntoEFolder) {
        this.addProposalIntoEFolder = addProposalIntoEFolder;
    }

    public String getProposalDescription() {
        return proposalDescription;
    }

    public void setProposalDescription(String proposalDescription) {
        this.proposalDescription = proposalDescription;
    }
}
