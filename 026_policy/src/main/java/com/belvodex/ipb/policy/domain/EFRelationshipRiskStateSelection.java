package com.belvodex.ipb.policy.domain;

import javax.persistence.Entity;

/**
 * A risk state a set of endorsement form relationships applies to.
 */
@Entity
public class EFRelationshipRiskStateSelection extends EFRelationshipsValueSelection {

}
