/*
 * JPA entity holding a history snapshot of one classification-group coverage relationship. It
 * keeps the referenced relationship's oid, which must be given at construction and cannot change
 * afterwards, an optional classification group oid, and an ordered list of subgroup rating info
 * history children. The children are loaded eagerly and are saved and deleted together with this
 * entity.
 */
package com.belvodex.ipb.policy.group.domain.history;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

import org.springframework.util.Assert;

@Entity(name = "ClassGrpCovRelationshipHistory")
@CanInvoke
public class ClassificationGroupCoverageRelationshipHistory extends BaseEntity implements Observable {

    /**
     * Name of the foreign-key column that the join places in the child history table.
     */
    private final static String FK_NAME = "classGroupCovRelHist_ID";

    @Column(name = "refClassGrpCovRelationshipOid", nullable = false)
    private final String refClassificationGroupCoverageRelationshipOid;

    @Column(length = 36)
    private String classificationGroupOid;

    /**
     * With orphan removal, taking an element out of the list deletes its row, and seqIdx stores
     * each element's list position so the order survives reloading.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = FK_NAME)
    @OrderColumn(name = "seqIdx")
    private List<ClassificationSubgroupRatingInfoHistory> classificationSubgroupRatingInfoHistories = new ArrayList<>();

    // Used by the persistence provider
    @SuppressWarnings("unused")
    protected ClassificationGroupCoverageRelationshipHistory() {
        // A final field must be assigned in every constructor, so the no-argument constructor sets
        // it to null.
        refClassificationGroupCoverageRelationshipOid = null;
    }

    public ClassificationGroupCoverageRelationshipHistory(@Nonnull String refClassificationGroupCoverageRelationshipOid) {
        // Assert.notNull throws IllegalArgumentException on null, so new instances always satisfy
        // the non-null column.
        Assert.notNull(refClassificationGroupCoverageRelationshipOid,
                "refClassificationGroupCoverageRelationshipId can not be null");
        this.refClassificationGroupCoverageRelationshipOid = refClassificationGroupCoverageRelationshipOid;
    }

    public String getRefClassificationGroupCoverageRelationshipOid() {
        return refClassificationGroupCoverageRelationshipOid;
    }

    public String getClassificationGroupOid() {
        return classificationGroupOid;
    }

    public void setClassificationGroupOid(String classificationGroupOid) {
        this.classificationGroupOid = classificationGroupOid;
    }

    /**
     * Returns the live list rather than a copy, so adding, removing or reordering through it is
     * persisted on flush.
     */
    public List<ClassificationSubgroupRatingInfoHistory> getClassificationSubgroupRatingInfoHistories() {
        return classificationSubgroupRatingInfoHistories;
    }

}
