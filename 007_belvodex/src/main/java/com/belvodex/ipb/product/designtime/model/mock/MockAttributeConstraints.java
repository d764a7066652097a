/*
 * Holds attribute constraints in which only the regular expression and the default value are
 * stored; both start null and change only through their setters. The disabled and mandatory flags
 * always read false, the minimum length, maximum length and wording case always read null, and
 * setting any of these five has no effect.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConstraints;
import com.belvodex.ipb.product.designtime.model.WordingCase;

@Internal
public class MockAttributeConstraints implements AttributeConstraints {

    private String regExp;
    private String defaultValue;

    @Override
    public boolean getDisabledInd() {
        return false;
    }

    @Override
    public void setDisabledInd(boolean disabledInd) {
    }

    @Override
    public boolean getMandatoryInd() {
        return false;
    }

    @Override
    public void setMandatoryInd(boolean mandatoryInd) {
    }

    @Override
    public Integer getMinLength() {
        return null;
    }

    @Override
    public void setMinLength(Integer minLength) {
    }

    @Override
    public Integer getMaxLength() {
        return null;
    }

    @Override
    public void setMaxLength(Integer maxLength) {
    }

    @Override
    public String getRegExp() {
        return regExp;
    }

    /**
     * The pattern is stored as given; nothing here compiles or checks it, so an invalid expression
     * is accepted.
     */
    @Override
    public void setRegExp(String regExp) {
        this.regExp = regExp;
    }

    @Override
    public WordingCase getWordingCase() {
        return null;
    }

    @Override
    public void setWordingCase(WordingCase wordingCase) {
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
