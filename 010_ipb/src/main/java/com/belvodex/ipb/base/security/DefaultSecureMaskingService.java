package com.belvodex.ipb.base.security;

/**
 * Masks card numbers: every digit but the last four becomes '*'; other characters stay.
 */
public class DefaultSecureMaskingService implements SecureMaskingService {

    @Override
    public String maskCreditCardNumber(String creditCardNumber) {
        if (creditCardNumber == null) {
            return null;
        }
        int digits = creditCardNumber.replaceAll("\\D", "").length();
        StringBuilder masked = new StringBuilder();
        for (char c : creditCardNumber.toCharArray()) {
            masked.append(Character.isDigit(c) && digits-- > 4 ? '*' : c);
        }
        return masked.toString();
    }
}
