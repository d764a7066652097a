/*
 * Declares three operations. Two take a SicNaicsHolder and return a boolean, one for SIC fields
 * and one for NAICS fields. The third turns a NAICS code and description into a String-keyed map
 * of lookup values.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.SicNaicsHolder;

import java.util.Map;

/**
 * Service for restore SIC and NAICS codes
 *
 */
@CanInvoke
@CanExtend
public interface SicNaicsService {

    boolean restoreSicFieldsByCode(SicNaicsHolder sicNaicsHolder);

    boolean restoreNaicsFieldsByCode(SicNaicsHolder sicNaicsHolder);

    Map<String, Object> getLookupValues(String naicsCode, String naicsDescription);

}
