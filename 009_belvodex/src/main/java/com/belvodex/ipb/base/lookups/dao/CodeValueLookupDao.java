package com.belvodex.ipb.base.lookups.dao;

public class CodeValueLookupDao {
}
