/*
 * Contract that evaluates a raw Map of variables into a single boolean decision.
 */
package com.belvodex.ipb.base.search.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanInvoke
@CanExtend
public interface GenericDecisionService {
    boolean getResult(Map variables);
}
