package com.belvodex.ipb.base.util;

public class MessageProvider {
}
