/*
 * Builds JPA Query objects for finding policies by package and for finding a package definition.
 * Each query is created on the EntityManager the caller passes in.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.EntityManager;
import javax.persistence.Query;

@CanExtend
@CanInvoke
public interface PackageDaoQueryFactory {
    Query createFindPoliciesByPackage(EntityManager em);

    Query createFindPackageDefinition(EntityManager em);
}
