// Replacement (stand-in) for the outside EIS party type com.belvodex.eis.party.domain.PartyType, which no registry
// serves: only the constants the project uses.
package com.belvodex.eis.party.domain;

/**
 * The kinds of parties: persons and other parties (corporations).
 */
public enum PartyType {
    PersonParty,
    NonPersonParty
}
