/*
 * Bundles a list of display messages, one action and a list of moratorium names, each set and read
 * through plain accessors that store and return references without copying.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.MoratoriumActionType;

import java.io.Serializable;
import java.util.List;

@CanExtend
@CanInvoke
public class MoratoriumRulesSummary implements Serializable {

    /**
     * A fixed id keeps serialized forms compatible while the field set stays the same; serializing
     * also needs the stored lists to be serializable.
     */
    private static final long serialVersionUID = -374874264790253146L;

    private List<String> displayMessages;
    private MoratoriumActionType action;
    private List<String> moratoriumNames;

    public List<String> getDisplayMessages() {
        return displayMessages;
    }

    public void setDisplayMessages(List<String> displayMessages) {
        this.displayMessages = displayMessages;
    }

    public MoratoriumActionType getAction() {
        return action;
    }

    public void setAction(MoratoriumActionType action) {
        this.action = action;
    }

    public List<String> getMoratoriumNames() {
        return moratoriumNames;
    }

    public void setMoratoriumNames(List<String> moratoriumNames) {
        this.moratoriumNames = moratoriumNames;
    }

}
