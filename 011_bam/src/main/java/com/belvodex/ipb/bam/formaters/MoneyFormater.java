/*
 * Formats Money and BigDecimal values as text for a MessageFormat argument by delegating to
 * MoneyConverter.format. Parsing is not supported.
 */
package com.belvodex.ipb.bam.formaters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.jsf.converters.MoneyConverter;

import java.math.BigDecimal;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formatter which builds html view for Money and BigDecimal types.
 * <p/>
 * 
 * @see com.belvodex.ipb.base.datatypes.Money
 * @see com.belvodex.ipb.bam.messages.BamMessageSource
 */
@CanInvoke
public class MoneyFormater extends Format
{
    private static final long serialVersionUID = 4612798745626423732L;

    /**
     * {@inheritDoc}
     */
    @Override
    public StringBuffer format(Object object, StringBuffer stringBuffer, FieldPosition position)
    {
        // Any other type, including null, appends nothing and returns the buffer unchanged. The
        // FieldPosition is never updated.
        if (object instanceof Money)
        {
            Money money = (Money)object;
            stringBuffer.append(MoneyConverter.format(money));
        }
        else if (object instanceof BigDecimal)
        {
            BigDecimal bigDecimal = (BigDecimal)object;
            stringBuffer.append(MoneyConverter.format(bigDecimal));
        }
        return stringBuffer;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * <p>Operation is not supported
     */
    @Override
    public Object parseObject(String value, ParsePosition position)
    {
        // Always throws, so MessageFormat.parse cannot read back an argument that this format
        // wrote.
        throw new UnsupportedOperationException("Operation is not supported.");
    }
}
