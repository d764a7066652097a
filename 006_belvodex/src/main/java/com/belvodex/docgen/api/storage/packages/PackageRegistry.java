/*
 * Registry of DocumentPackage entries that adds a lookup returning, as a list, the packages
 * matching a named event.
 */
package com.belvodex.docgen.api.storage.packages;

import com.belvodex.docgen.api.storage.Registry;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

/**
 * Registry of package beans
 */
@CanExtend
@CanInvoke
public interface PackageRegistry extends Registry<DocumentPackage> {
    List<DocumentPackage> getPackagesByEventName(String eventName);
}
