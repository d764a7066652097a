/*
 * Mutable holder for the inputs of a premium movement calculation: a required calculation context,
 * an optional OOSEContext, a premium level, a raw premium code and a non-rating flag. Both
 * constructors set every field. Setters let a caller change any of them before passing the holder
 * on.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumCodes;
import com.belvodex.ipb.policy.domain.PremiumLevel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@CanInvoke
public class PremiumMovementParameterHolder {

    /**
     * Marked non-null only in the constructor parameters; setContext does not enforce that.
     */
    private MovementCalculationContext context;
    private OOSEContext ooseContext;
    private PremiumLevel premiumLevel;
    private String rawPremiumCode;
    /**
     * Has no default; both constructors require it explicitly.
     */
    private boolean nonRating;

    /**
     * Stores each value as given, so premiumLevel and rawPremiumCode may stay null when the caller
     * passes null.
     */
    public PremiumMovementParameterHolder(@Nonnull MovementCalculationContext context,
                                          @Nullable OOSEContext ooseContext,
                                          @Nullable PremiumLevel premiumLevel,
                                          @Nullable String rawPremiumCode,
                                          boolean nonRating) {
        this.context = context;
        this.ooseContext = ooseContext;
        this.premiumLevel = premiumLevel;
        this.rawPremiumCode = rawPremiumCode;
        this.nonRating = nonRating;
    }

    /**
     * Shorthand for the common case: fills in PremiumLevel.coverage and the code of
     * PremiumCodes.quoterPremium, then delegates to the full constructor.
     */
    public PremiumMovementParameterHolder(@Nonnull MovementCalculationContext context,
                                          @Nullable OOSEContext ooseContext,
                                          boolean nonRating) {
        this(context, ooseContext, PremiumLevel.coverage, PremiumCodes.quoterPremium.getPremiumCd(), nonRating);
    }

    public MovementCalculationContext getContext() {
        return context;
    }

    public void setContext(MovementCalculationContext context) {
        this.context = context;
    }

    public OOSEContext getOoseContext() {
        return ooseContext;
    }

    public void setOoseContext(OOSEContext ooseContext) {
        this.ooseContext = ooseContext;
    }

    public PremiumLevel getPremiumLevel() {
        return premiumLevel;
    }

    public void setPremiumLevel(PremiumLevel premiumLevel) {
        this.premiumLevel = premiumLevel;
    }

    public String getRawPremiumCode() {
        return rawPremiumCode;
    }

    public void setRawPremiumCode(String rawPremiumCode) {
        this.rawPremiumCode = rawPremiumCode;
    }

    public boolean isNonRating() {
        return nonRating;
    }

    public void setNonRating(boolean nonRating) {
        this.nonRating = nonRating;
    }

}
