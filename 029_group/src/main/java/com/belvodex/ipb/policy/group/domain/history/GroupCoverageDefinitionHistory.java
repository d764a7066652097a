/*
 * Records the rate history of one group coverage definition, which it names by an identifier
 * string rather than by an entity link, along with an ordered list of per-classification-group
 * histories. This entity owns the list: changes cascade to it, it loads eagerly, entries removed
 * from it are deleted, and their order is kept in a seqIdx column. RateHistoryDetails holds these
 * entries, as the model test shows.
 */
package com.belvodex.ipb.policy.group.domain.history;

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

/**
 * The rate history of one group coverage definition: the histories of its classification group relationships.
 */
@Entity
@CanInvoke
public class GroupCoverageDefinitionHistory extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The foreign-key column is created in the child history table and points back to this row.
     */
    private static final String FK_NAME = "groupCovDefHist_ID";

    /**
     * Not null in the table, and the public constructor rejects null, so every saved history names
     * its definition.
     */
    @Column(length = 36, nullable = false)
    private final String refGroupCoverageDefinitionOid;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = FK_NAME)
    @OrderColumn(name = "seqIdx")
    private List<ClassificationGroupCoverageRelationshipHistory> classificationGroupCoverageRelationshipHistories = new ArrayList<>();

    // Used by the persistence provider
    protected GroupCoverageDefinitionHistory() {
        // The final field must be assigned here too, so the no-argument form starts it as null.
        refGroupCoverageDefinitionOid = null;
    }

    public GroupCoverageDefinitionHistory(@Nonnull String refGroupCoverageDefinitionOid) {
        // Spring's Assert throws IllegalArgumentException with this message when the identifier is
        // null.
        Assert.notNull(refGroupCoverageDefinitionOid, "refGroupCoverageDefinitionOid can not be null");
        this.refGroupCoverageDefinitionOid = refGroupCoverageDefinitionOid;
    }

    public String getRefGroupCoverageDefinitionOid() {
        return refGroupCoverageDefinitionOid;
    }

    /**
     * Returns the mapped list itself, so callers add or remove entries through it.
     */
    public List<ClassificationGroupCoverageRelationshipHistory> getClassificationGroupCoverageRelationshipHistories() {
        return classificationGroupCoverageRelationshipHistories;
    }
}
