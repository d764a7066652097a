/*
 * Wraps a single string given at construction, read through the getter and replaceable through the
 * setter, with no checks, so null is kept as is.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class BannerEntryDTO {

    private String evaluatedExpression;

    public BannerEntryDTO(String evaluatedExpression) {
        this.evaluatedExpression = evaluatedExpression;
    }

    public String getEvaluatedExpression() {
        return evaluatedExpression;
    }

    public void setEvaluatedExpression(String evaluatedExpression) {
        this.evaluatedExpression = evaluatedExpression;
    }
}
