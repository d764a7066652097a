/*
 * Holds two constant string error codes, named for an optional question that cannot be evaluated
 * and for its required variant.
 */
package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public final class ExpressionErrorCodes {

    public static final String CANNOT_EVALUATE_OPTIONAL_QUESTION = "pfexc00001";
    public static final String CANNOT_EVALUATE_OPTIONAL_QUESTION_REQUIRED = "pfexc00002";
}
