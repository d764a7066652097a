package com.belvodex.ipb.base.dataload.impl;

/**
 * A service that provides data page by page. The code only extends it.
 */
public class PageableDataProviderService {
}
