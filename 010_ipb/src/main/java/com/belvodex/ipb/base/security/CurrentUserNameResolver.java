package com.belvodex.ipb.base.security;

public interface CurrentUserNameResolver {
}
