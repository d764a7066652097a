package com.belvodex.ipb.base.database.version.check.domain;

public interface DatabaseSchemeVersion {
}
