/*
 * Embeddable value holding a comment, a nullable preferred flag and a primitive do-not-solicit
 * flag. Its columns go into the table of whatever entity embeds it. Equality and hash code both
 * compare all three fields by value, so two instances with the same content are equal whatever
 * their identity. The two methods must stay in step: a field added to one has to be added to the
 * other.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * The fields every contact carries besides its value: a comment, whether it is the preferred
 * contact and whether the customer must not be solicited through it.
 */
@Embeddable
@CanInvoke
@CanExtend
public class ContactAdditionalFields implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The column holds at most 255 characters.
     */
    @Column(length = 255)
    private String comment;

    /**
     * Boxed, so it can stay null to mean "not stated"; in equals, null matches only null.
     */
    private Boolean preferredInd;

    /**
     * Primitive, so a new instance starts as false and the flag can never be null.
     */
    private boolean doNotSolicitInd;

    public ContactAdditionalFields() {
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Boolean getPreferredInd() {
        return preferredInd;
    }

    public void setPreferredInd(Boolean preferredInd) {
        this.preferredInd = preferredInd;
    }

    public boolean isDoNotSolicitInd() {
        return doNotSolicitInd;
    }

    public void setDoNotSolicitInd(boolean doNotSolicitInd) {
        this.doNotSolicitInd = doNotSolicitInd;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a base instance; this keeps equals symmetric when the class is extended.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ContactAdditionalFields rhs = (ContactAdditionalFields) obj;
        return new EqualsBuilder().append(comment, rhs.comment).append(preferredInd, rhs.preferredInd)
                .append(isDoNotSolicitInd(), rhs.isDoNotSolicitInd()).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals with the fixed seeds 17 and 37, so equal objects
        // get equal hash codes.
        return new HashCodeBuilder(17, 37).append(comment).append(preferredInd).append(isDoNotSolicitInd()).toHashCode();
    }
}
