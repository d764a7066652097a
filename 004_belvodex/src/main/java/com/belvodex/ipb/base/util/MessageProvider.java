package com.belvodex.ipb.base.util;

/**
 * Message texts by code, in the current locale.
 */
public interface MessageProvider {

    String getMessage(String code);

    String getMessage(String code, Object[] args);
}
