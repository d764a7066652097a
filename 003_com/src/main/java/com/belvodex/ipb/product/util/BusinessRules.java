package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.google.common.base.Function;

/**
 * Methods operating with {@link BusinessRule} objects
 *
 *
 */
@Internal
public final class BusinessRules {

    /**
     * Fetches uuid (required) from {@link BusinessRule} objects. Can be used in
     * {@link com.google.common.collect.Ordering#onResultOf(Function)}
     */
    public static Function<BusinessRule, String> uuid() {
        return UUIDFunction.INSTANCE;
    }

    /**
     * Single-constant enums keep one shared, stateless instance per function.
     */
    private static enum UUIDFunction implements Function<BusinessRule, String> {
        INSTANCE;

        @Override
        public String apply(BusinessRule businessRule) {
            return businessRule.getUuid();
        }
    }

    /**
     * Fetches name (required) from {@link BusinessRule} objects. Can be used in
     * {@link com.google.common.collect.Ordering#onResultOf(Function)}
     */
    public static Function<BusinessRule, String> name() {
        return NameFunction.INSTANCE;
    }

    private static enum NameFunction implements Function<BusinessRule, String> {
        INSTANCE;

        @Override
        public String apply(BusinessRule businessRule) {
            return businessRule.getName();
        }
    }

    /**
     * Fetches and converts appliedTo attribute (required) from
     * {@link BusinessRule} objects to a string value. Can be used in
     * {@link com.google.common.collect.Ordering#onResultOf(Function)}
     */
    public static Function<BusinessRule, String> stringAppliedTo() {
        return StringAppliedToFunction.INSTANCE;
    }

    private static enum StringAppliedToFunction implements Function<BusinessRule, String> {
        INSTANCE;

        @Override
        public String apply(BusinessRule businessRule) {
            // Sorting on this follows appliedTo's toString form, not any ordering of its own. A
            // rule without appliedTo cannot be passed here.
            return businessRule.getAppliedTo().toString();
        }
    }

    /**
     * Fetches description (optional) from {@link BusinessRule} objects. Can be
     * used in {@link com.google.common.collect.Ordering#onResultOf(Function)}
     */
    public static Function<BusinessRule, String> description() {
        return DescriptionFunction.INSTANCE;
    }

    /**
     * Description is optional and may be null. When sorting on it, wrap the natural ordering with
     * nullsFirst or nullsLast, because natural ordering does not accept null.
     */
    private static enum DescriptionFunction implements Function<BusinessRule, String> {
        INSTANCE;

        @Override
        public String apply(BusinessRule businessRule) {
            return businessRule.getDescription();
        }
    }
}
