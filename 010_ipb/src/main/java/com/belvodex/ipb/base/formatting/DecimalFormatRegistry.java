package com.belvodex.ipb.base.formatting;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Registry of decimal and currency amount formats. Direct use of
 * {@link NumberFormat#getCurrencyInstance(Locale)} should be avoided.
 * <p/>
 * Implementation may internalize instances or add additional capabilities, for example in relation to currency precision.
 *
 */
@CanExtend
@CanInvoke
public interface DecimalFormatRegistry {

    /**
     * Currency amount format. Uses locale-specific precision.
     * 
     * @param locale may be null
     * @param currency may be null
     * @return {@link NumberFormat} instance
     */
    NumberFormat getCurrencyAmountFormat(Locale locale, @Nullable Currency currency);

    /**
     * Currency amount format. Uses standard ISO 4217 rules for currency precision. Recommended for calculations involving currency amounts.
     * 
     * @param locale may be null
     * @param currency may be null
     */
    NumberFormat getDecimalAmountFormat(Locale locale, @Nullable Currency currency);


}
