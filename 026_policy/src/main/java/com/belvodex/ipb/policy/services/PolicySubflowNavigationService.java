/*
 * Runs the entry and exit actions of a subflow, both working on one string-keyed context map.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanInvoke
public interface PolicySubflowNavigationService {

    void executeEntryAction(Map<String, Object> ctx);

    void executeExitAction(Map<String, Object> ctx);
}
