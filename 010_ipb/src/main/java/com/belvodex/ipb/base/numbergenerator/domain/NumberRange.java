/*
 * A persistent range of numbers for one entity class name, made of start and end bounds, a current
 * index, a creation date and a status that begins as ready. The @Version field gives optimistic
 * locking, so two concurrent updates of the same row cannot both succeed silently.
 */
package com.belvodex.ipb.base.numbergenerator.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Version;

@Entity
@CanInvoke
public class NumberRange extends BaseEntity {

    private static final long serialVersionUID = 6047433113326444274L;

    private Date createDate;
    /**
     * Both bounds are non-null columns, while indx, createDate and entityClass may be null.
     */
    @Column(nullable = false)
    private Long startNo;
    @Column(nullable = false)
    private Long endNo;
    private Long indx;
    /**
     * JPA raises this on each flushed update; an update carrying a stale value fails with an
     * optimistic lock exception.
     */
    @Version
    private Integer versionNo;
    @Column(length = 255)
    private String entityClass;

    /**
     * Stored as the constant's name, so renaming a NumberRangeStatus constant leaves existing rows
     * unreadable.
     */
    @Enumerated(EnumType.STRING)
    private NumberRangeStatus rangeStatus = NumberRangeStatus.ready;

    public Long getEndNo() {
        return endNo;
    }

    public void setEndNo(Long endNo) {
        this.endNo = endNo;
    }

    /**
     * The annotation links this value to the lookup named NumberRangeType, and its column holds at
     * most 255 characters.
     */
    @Lookup("NumberRangeType")
    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public Long getIndx() {
        return indx;
    }

    public void setIndx(Long indx) {
        this.indx = indx;
    }

    public Long getStartNo() {
        return startNo;
    }

    public void setStartNo(Long startNo) {
        this.startNo = startNo;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public NumberRangeStatus getRangeStatus() {
        return rangeStatus;
    }

    public void setRangeStatus(NumberRangeStatus rangeStatus) {
        this.rangeStatus = rangeStatus;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces (start,indx,end,status,version,entityClass); for example, start 1, indx 5, end
        // 100, active, version 3 and class Policy give (1,5,100,active,3,Policy), and null fields
        // print as null.
        builder.append('(').append(startNo).append(',').append(indx).append(',').append(endNo).append(',').append(rangeStatus).append(',').append(versionNo).append(',')
                .append(entityClass).append(')');
        return builder.toString();
    }
}
