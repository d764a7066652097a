package com.belvodex.ipb.policy.domain;

import javax.persistence.Entity;

/**
 * A policy form a set of endorsement form relationships applies to.
 */
@Entity
public class EFRelationshipPolicyFormSelection extends EFRelationshipsValueSelection {

}
