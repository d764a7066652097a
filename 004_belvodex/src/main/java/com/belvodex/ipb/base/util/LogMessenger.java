package com.belvodex.ipb.base.util;

public abstract class LogMessenger {
}
