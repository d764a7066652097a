/*
 * Gives generic RelatedParty persistence, plus a lookup by code that returns the Underwriter
 * subtype (Underwriter extends Provider, which extends RelatedParty).
 */
package com.belvodex.ipb.base.parties.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.parties.domain.RelatedParty;
import com.belvodex.ipb.base.parties.domain.Underwriter;

@CanInvoke
@CanExtend
public interface RelatedPartyDAO extends GenericDAO<RelatedParty, Long> {

    Underwriter findUnderwriterByCode(String code);
}
