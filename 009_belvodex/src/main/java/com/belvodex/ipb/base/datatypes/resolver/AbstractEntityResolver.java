package com.belvodex.ipb.base.datatypes.resolver;

public abstract class AbstractEntityResolver {
}
