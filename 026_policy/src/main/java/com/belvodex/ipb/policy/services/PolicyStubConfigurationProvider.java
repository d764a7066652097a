/*
 * Supplies string-keyed collections of version numbers: those for which set-current is disabled,
 * and those that are not editable.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;
import java.util.Map;

@CanInvoke
public interface PolicyStubConfigurationProvider {

    Map<String, Collection<Integer>> getSetCurrentDisabledForVersions();

    Map<String, Collection<Integer>> getNonEditableVersions();

}
