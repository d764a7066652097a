package com.belvodex.ipb.base.util;

import org.springframework.context.MessageSource;

/**
 * {@link MessageProvider} over a message source, in the user's locale; an unknown code is its own text.
 */
public class MessageProviderImpl implements MessageProvider {

    private MessageSource messageSource;

    public void setMessageSource(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public String getMessage(String code) {
        return getMessage(code, null);
    }

    @Override
    public String getMessage(String code, Object[] args) {
        return messageSource.getMessage(code, args, code, I18n.getUserLocale());
    }
}
