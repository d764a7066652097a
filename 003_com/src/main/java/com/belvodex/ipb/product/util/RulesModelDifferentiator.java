package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.expression.ExpressionTemplater;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.utils.ModelAccess;
import com.belvodex.ipb.product.designtime.utils.ModelPropertyDescriptor;
import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Map;

@Internal
public class RulesModelDifferentiator extends ModelDifferentiator {

    /**
     * Maps an expression property name to the prefix of the reference keys owned by that
     * expression.
     */
    private static Map<String, String> expressionTypeToPrefixMap;

    static {
        expressionTypeToPrefixMap = Maps.newHashMap();
        expressionTypeToPrefixMap.put("AssertionExpression", "a");
        expressionTypeToPrefixMap.put("ConditionExpression", "c");
        expressionTypeToPrefixMap.put("DefaultValueExpression", "d");
    }

    private ExpressionTemplater expressionTemplater;

    public RulesModelDifferentiator(ExpressionTemplater expressionTemplater, ModelAccess modelAccess) {
        super(modelAccess);
        this.expressionTemplater = expressionTemplater;
    }

    public RulesModelDifferentiator(ExpressionTemplater expressionTemplater,
            ModelAccess modelAccess, Function<Diff, String> stringifyDiff)
    {
        super(modelAccess, stringifyDiff);
        this.expressionTemplater = expressionTemplater;
    }

    @Override
    protected Diff difference(Diff node, ModelPropertyDescriptor property, Object left, Object right) {
        // skip BR references; they are moved together with the expression properties
        if (property != null && property.getPropertyName().equals("BusinessRuleReferences")) {
            // Returning node unchanged means this property never produces a diff of its own.
            return node;
        }
        return super.difference(node, property, left, right);
    }

    @Override
    protected Diff createDiff(Diff node, ModelPropertyDescriptor property, Object left, Object right)
    {
        if (property != null && expressionTypeToPrefixMap.containsKey(property.getPropertyName())) {
            // node must be an ObjectDiff holding BusinessRules on both sides, or the casts here
            // and in the constructor fail.
            return new ExpressionPropertyDiff((ObjectDiff)node, left, right, property);
        }
        return super.createDiff(node, property, left, right);
    }

    /**
     * This is diff on expression property of a business rule.
     * This diff takes care of expression templating and code maintenance.
     */
    @Internal
    public class ExpressionPropertyDiff extends PropertyDiff {
        /**
         * backup, custom code references that are to be replaced, will be
         * restored on rollback
         */
        private Map<String, ? extends BusinessRuleReference> referencesBackup = Maps.newHashMap();

        private BusinessRule leftRule;

        private BusinessRule rightRule;

        public ExpressionPropertyDiff(ObjectDiff parent, Object left, Object right,
                ModelPropertyDescriptor<Object, Object> property)
        {
            super(left, right, property);
            this.leftRule = (BusinessRule) parent.getLeft();
            this.rightRule = (BusinessRule) parent.getRight();
        }

        /**
         * Gets left string with templates evaluated.
         */
        @Override
        public String getLeftString() {
            return expressionTemplater.calculateExpression(super.getLeftString(), leftRule);
        }

        /**
         * Gets right string with templates evaluated.
         */
        @Override
        public String getRightString() {
            return expressionTemplater.calculateExpression(super.getRightString(), rightRule);
        }

        @Override
        public void apply() {
            // The expression is written first. The references are moved afterwards.
            super.apply();
            // backup removed references means doing shallow copy of references map
            referencesBackup = Maps.newHashMap(rightRule.getBusinessRuleReferences());
            // remove references with specific prefix from rightRule and add those
            // references from left rule with same prefix
            moveReferencesTo(leftRule.getBusinessRuleReferences(), rightRule);
        }

        @Override
        public void rollback() {
            // Restores the expression, then the right rule's references carrying this prefix from
            // the backup. References under other prefixes are left alone.
            super.rollback();
            moveReferencesTo(referencesBackup, rightRule);
        }

        /**
         * Moves references with prefix depending on property being applied.
         * {@link #expressionTypeToPrefixMap}
         *
         * @param references
         * @param target
         */
        private void moveReferencesTo(Map<String, ? extends BusinessRuleReference> references,
                BusinessRule target)
        {
            // Never null, since createDiff only builds this diff for property names present in the
            // map.
            String prefix = expressionTypeToPrefixMap.get(getProperty().getPropertyName());
            // Clearing first also drops prefixed references that exist only on the target.
            // Matching uses startsWith, so prefix "a" claims key "a1".
            BusinessRuleReferences.removeReferencesWithPrefix(target, prefix);
            for (BusinessRuleReference reference : references.values()) {
                if (reference.getReferenceKey().startsWith(prefix)) {
                    ((Map<String, BusinessRuleReference>) target.getBusinessRuleReferences()).put(reference.getReferenceKey(), reference);
                }
            }
        }
    }
}
