/*
 * Extends the BigDecimal conversion to Money: parsing wraps the parsed amount in a Money with the
 * transactional currency, and rendering accepts either a Money or a bare BigDecimal.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.jsf.utils.ConverterUtil;

import java.math.BigDecimal;
import java.util.Currency;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

@CanInvoke
public class MoneyConverter extends BigDecimalConverter {

    private static final long serialVersionUID = 1L;

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String input) {
        // A null amount from the parent conversion stays null rather than being wrapped in a
        // Money.
        BigDecimal amount = (BigDecimal) super.getAsObject(context, component, input);
        return amount != null ? new Money(amount, transactionalCurrency()) : null;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Money) {
            return format((Money) value);
        } else if (value instanceof BigDecimal) {
            return format((BigDecimal) value);
        }
        // Any type other than Money or BigDecimal fails with the unsupportedType message.
        throw new ConverterException(ConverterUtil.getMessage(context, this.getClass(), "unsupportedType"));
    }

    public static String format(Money money) {
        if (money == null || money.getAmount() == null) {
            return null;
        }
        // A Money without its own currency is formatted in the transactional currency, the same
        // one getAsObject attaches.
        Currency currency = money.hasCurrency() ? money.getCurrency() : transactionalCurrency();
        return format(money.getAmount(), currency);
    }
}
