/*
 * Holds the outcome of moratorium validation: an action type, a status carrying messages, and the
 * names of the moratoriums involved. The nested Builder merges several results into one. It keeps
 * the action type with the highest declaration order, unions the names and copies each message
 * into the combined status through addMessage. Callers append results in any order, then call
 * build.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

@CanInvoke
@CanExtend
public class MoratoriumValidationResult {

    private MoratoriumActionType moratoriumActionType;
    private ResultStatus resultStatus = new ResultStatus();
    /**
     * Stays null until names are set or a non-empty set is appended, so callers of the getter may
     * receive null.
     */
    private Set<String> moratoriumNames;

    /**
     * Returns most severe type of moratorium action
     * @return MoratoriumActionType
     */
    public MoratoriumActionType getMoratoriumActionType() {
        return moratoriumActionType;
    }

    public void setMoratoriumActionType(MoratoriumActionType moratoriumActionType) {
        this.moratoriumActionType = moratoriumActionType;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * Returns names of all moratoriums in combined validation result
     * @return Set of Strings
     */
    public Set<String> getMoratoriumNames() {
        return moratoriumNames;
    }

    public void setMoratoriumNames(Set<String> moratoriumNames) {
        this.moratoriumNames = moratoriumNames;
    }

    @CanInvoke
    @CanExtend
    public static class Builder {

        /**
         * Result being accumulated; with the no-arg constructor it stays null until the first
         * non-null append creates it.
         */
        private MoratoriumValidationResult value;

        public Builder() {
        }

        /**
         * Later appends change the given instance itself, not a copy.
         */
        public Builder(MoratoriumValidationResult value) {
            this.value = value;
        }

        public MoratoriumValidationResult.Builder append(MoratoriumValidationResult other) {
            if (other == null) {
                return this;
            }
            if (value == null) {
                value = new MoratoriumValidationResult();
            }
            MoratoriumActionType otherActionType =  other.getMoratoriumActionType();
            MoratoriumActionType actionType = value.getMoratoriumActionType();
            // The higher ordinal wins: current SOFT_STOP (ordinal 1) with other HARD_STOP (2)
            // becomes HARD_STOP, while a null other type leaves the current one unchanged.
            if (otherActionType != null  && (actionType == null || actionType.ordinal() < otherActionType.ordinal())) {
                value.setMoratoriumActionType(otherActionType);
            }
            if (CollectionUtils.isNotEmpty(other.getMoratoriumNames())) {
               // Created only when there is something to add, so merging only empty or null name
               // sets keeps names null.
               if (value.getMoratoriumNames() == null) {
                   value.setMoratoriumNames(new HashSet<String>());
               }
               value.getMoratoriumNames().addAll(other.getMoratoriumNames());
            }
            // Relies on the other result's status being non-null; the field starts initialized,
            // but setResultStatus can replace it.
            for (Message message : other.getResultStatus().getMessageList()) {
                value.getResultStatus().addMessage(message);
            }
            return this;
        }

        /**
         * Returns the accumulated instance itself, so later appends still change it; null if no
         * non-null result was appended to a no-arg builder.
         */
        public MoratoriumValidationResult build() {
            return value;
        }
    }
}
