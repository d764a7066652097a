/*
 * Base for the expression adapters: it holds a readable location string that subclasses build from
 * their model objects, and derives a display name from the concrete class name. Each subclass
 * supplies get and update for one property of its model object.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.expressions.Expression;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Internal
public abstract class AbstractExpression implements Expression {

    /**
     * Set once in the constructor, so a later rename of the owning model element does not show up
     * in the location.
     */
    protected String location;

    protected AbstractExpression(String location) {
        this.location = location;
    }

    @Override
    public String location() {
        return location;
    }

    @Override
    public String name() {
        // For example, "AddButtonExpression" splits into Add, Button and Expression and becomes
        // "Add button expression". The first word keeps its case and later words are lowercased. A
        // name that splits into a single token is returned as it is.
        String[] splitName = StringUtils.splitByCharacterTypeCamelCase(getClass().getSimpleName());
        if (splitName.length > 1) {
            List<String> nameAsList = Lists.newArrayList(splitName[0]);
            for (int i = 1; i < splitName.length; i++) {
                nameAsList.add(splitName[i].toLowerCase());
            }
            return StringUtils.join(nameAsList, " ");
        } else {
            return getClass().getSimpleName();
        }
    }
}
