package com.belvodex.ipb.base.context;

public interface Context {
}
