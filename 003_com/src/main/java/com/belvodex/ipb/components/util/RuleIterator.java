/*
 * Walks the rule set's own business rules first, then the rules of each extension group in the
 * order the group map gives them, skipping empty groups. Removal is not supported.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.google.common.collect.Iterators;

import java.util.Iterator;

@Internal
public class RuleIterator implements Iterator<BusinessRule> {

    private Iterator<? extends BusinessRule> ruleIterator;
    private Iterator<? extends BusinessRuleExtensionGroup> groupIterator;

    public RuleIterator(RuleSet ruleSet) {
        ruleIterator = ruleSet.getBusinessRules().iterator();
        groupIterator = ruleSet.getRuleExtensions().values().iterator();
    }

    @Override
    public boolean hasNext() {
        if (!ruleIterator.hasNext()) {
            ruleIterator = nextGroup();
        }
        return ruleIterator.hasNext();
    }

    /**
     * next does not move on to the next group by itself, so call hasNext before each next or the
     * switch to the following group is missed.
     */
    @Override
    public BusinessRule next() {
        return ruleIterator.next();
    }

    /**
     * Returns an empty iterator once every group is used, so hasNext then stays false.
     */
    private Iterator<? extends BusinessRule> nextGroup() {
        while (groupIterator.hasNext()) {
            Iterator<? extends BusinessRule> r = groupIterator.next().getBusinessRules().iterator();
            if (r.hasNext()) {
                return r;
            }
        }
        return Iterators.emptyIterator();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

}
