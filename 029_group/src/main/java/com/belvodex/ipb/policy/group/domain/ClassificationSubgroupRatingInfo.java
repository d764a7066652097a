/*
 * A rating entity for one classification subgroup: a RatingInfo that adds the subgroup's oid, by
 * which ClassificationGroupCoverageRelationship finds its ratings.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * The rating of a coverage for one classification subgroup of the case.
 */
@Entity
@CanInvoke
@CanExtend
public class ClassificationSubgroupRatingInfo extends RatingInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Held as a 36-character oid string, not as a mapped relation.
     */
    @Column(length = 36)
    private String classificationSubgroupOid;

    public String getClassificationSubgroupOid() {
        return classificationSubgroupOid;
    }

    public void setClassificationSubgroupOid(String classificationSubgroupOid) {
        this.classificationSubgroupOid = classificationSubgroupOid;
    }
}
