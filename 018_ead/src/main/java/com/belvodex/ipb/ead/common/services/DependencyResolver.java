/*
 * Declares a resolver over configuration DTOs. supports reports which modules it serves,
 * produceDependencyList processes a DTO list, and reserveResolve maps a unique key to a
 * caller-typed result.
 */
package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.ead.api.IConfigurationDTO;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;

import java.beans.IntrospectionException;
import java.util.List;

@CanExtend
public interface DependencyResolver<E extends IConfigurationDTO> {

    void produceDependencyList(List<E> configurations) throws IntrospectionException;

    boolean supports(IModuleName moduleType);

    <T> T reserveResolve(IUniqueKey key);
}
