package com.belvodex.ipb.base.datatypes.resolver.services;

public class EntityRefResolverService {
}
