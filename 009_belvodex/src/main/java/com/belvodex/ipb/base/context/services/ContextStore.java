package com.belvodex.ipb.base.context.services;

public class ContextStore {
}
