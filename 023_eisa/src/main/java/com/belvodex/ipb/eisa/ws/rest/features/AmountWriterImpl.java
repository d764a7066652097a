/*
 * Writes monetary amounts for the Jackson money module as BigDecimal numbers with no decimal
 * places.
 */
package com.belvodex.ipb.eisa.ws.rest.features;

import java.math.BigDecimal;

import javax.annotation.Nonnull;
import javax.money.MonetaryAmount;

import org.zalando.jackson.datatype.money.AmountWriter;

public class AmountWriterImpl implements AmountWriter<BigDecimal> {
    @Override
    public Class<BigDecimal> getType() {
        return BigDecimal.class;
    }

    @Override
    public BigDecimal write(@Nonnull MonetaryAmount amount) {
        // The amount goes through double and is then rounded half-even to zero decimals: 12.5
        // becomes 12, 13.5 becomes 14.
        return BigDecimal.valueOf(amount.getNumber().doubleValue()).setScale(0, BigDecimal.ROUND_HALF_EVEN);
    }
}
