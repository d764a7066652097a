/*
 * Reads premium amounts from PremiumEntry objects, picking one of four BigDecimal fields by
 * AmountType. The single-entry getPremiumAmount overloads narrow the input step by step: a
 * PremiumHolder gives its premium map, a PremiumCodes gives its code string, and the map lookup
 * gives the entry. The final overload then dispatches through the amountExtractors table. The
 * PremiumType overload instead sums the chosen amount over every entry in the holder whose type
 * matches.
 */
package com.belvodex.ipb.policy.core.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumCodes;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumType;
import com.belvodex.ipb.policy.domain.PremiumEntry;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@CanInvoke
public final class PremiumAmountUtil {

    /**
     * Chooses which PremiumEntry field an extraction reads. Each of the four constants has a
     * matching extractor in amountExtractors.
     */
    @CanInvoke
    public enum AmountType {
        ANNUAL,
        ACTUAL,
        PERIOD,
        CHANGE

    }

    private PremiumAmountUtil() {
    }

    private interface PremiumAmountExtractor {
        BigDecimal getAmount(PremiumEntry entry);
    }

    /**
     * A static table from AmountType to extractor, filled once in the initializer of an anonymous
     * HashMap subclass. Every extractor returns BigDecimal.ZERO for a null entry, so a missing
     * premium reads as zero instead of failing.
     */
    private static final Map<AmountType, PremiumAmountExtractor> amountExtractors = new HashMap<AmountType, PremiumAmountExtractor>() {
        {
            put(AmountType.ANNUAL, new PremiumAmountExtractor() {
                @Override
                public BigDecimal getAmount(PremiumEntry entry) {
                    return entry != null ? entry.getAnnualAmt() : BigDecimal.ZERO;
                }
            });
            put(AmountType.ACTUAL, new PremiumAmountExtractor() {
                @Override
                public BigDecimal getAmount(PremiumEntry entry) {
                    return entry != null ? entry.getActualAmt() : BigDecimal.ZERO;
                }
            });
            put(AmountType.PERIOD, new PremiumAmountExtractor() {
                @Override
                public BigDecimal getAmount(PremiumEntry entry) {
                    return entry != null ? entry.getPeriodAmt() : BigDecimal.ZERO;
                }
            });
            put(AmountType.CHANGE, new PremiumAmountExtractor() {
                @Override
                public BigDecimal getAmount(PremiumEntry entry) {
                    return entry != null ? entry.getChangeAmt() : BigDecimal.ZERO;
                }
            });
        }
    };

    public static BigDecimal getPremiumAmount(PremiumHolder premiumHolder, PremiumCodes premiumCd, AmountType amountType) {
        return getPremiumAmount(premiumHolder.getPremiums(), premiumCd.getPremiumCd(), amountType);
    }

    public static BigDecimal getPremiumAmount(Map<String, PremiumEntry> premiums, PremiumCodes premiumCd, AmountType amountType) {
        return getPremiumAmount(premiums, premiumCd.getPremiumCd(), amountType);
    }

    /**
     * A code that is not in the map gives a null entry, which the extractor turns into
     * BigDecimal.ZERO. For example, asking for an absent code with ACTUAL returns 0.
     */
    public static BigDecimal getPremiumAmount(Map<String, PremiumEntry> premiums, String premiumCd, AmountType amountType) {
        return getPremiumAmount(premiums.get(premiumCd), amountType);
    }

    public static BigDecimal getPremiumAmount(PremiumEntry premiumEntry, AmountType amountType) {
        // A null amountType finds no extractor in the HashMap, so the getAmount call throws a
        // NullPointerException.
        return amountExtractors.get(amountType).getAmount(premiumEntry);
    }

    /**
     * Adds the selected amount of each entry whose getPremiumType equals premiumType. For example,
     * two matching entries with annual amounts 100 and 50 give 150, and no matches give ZERO. A
     * map value that is null, or an entry with a null premium type, throws inside the predicate.
     */
    public static BigDecimal getPremiumAmount(PremiumHolder premiumHolder, final PremiumType premiumType, AmountType amountType) {
        BigDecimal sum = BigDecimal.ZERO;
        Iterable<PremiumEntry> premiumEntryOfGivenType = Iterables.filter(premiumHolder.getPremiums().values(), new Predicate<PremiumEntry>() {
            @Override
            public boolean apply(PremiumEntry input) {
                return input.getPremiumType().equals(premiumType);
            }
        });
        for (PremiumEntry premiumEntry : premiumEntryOfGivenType) {
            sum = sum.add(getPremiumAmount(premiumEntry, amountType));
        }
        return sum;
    }

}
