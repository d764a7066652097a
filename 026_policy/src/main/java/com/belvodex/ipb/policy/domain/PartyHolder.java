package com.belvodex.ipb.policy.domain;

/**
 * An object that holds a party.
 */
public interface PartyHolder {

    GeneralPartyInfoEntity getParty();

    void setParty(GeneralPartyInfoEntity party);
}
