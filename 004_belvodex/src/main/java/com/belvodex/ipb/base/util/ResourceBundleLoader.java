package com.belvodex.ipb.base.util;

public interface ResourceBundleLoader {
}
