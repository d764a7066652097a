package com.belvodex.ipb.base.context.services;

public interface ContextFactory {
}
