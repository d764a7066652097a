/*
 * Package registry that indexes its stored packages by the event names each package declares, and
 * rebuilds that index whenever init runs.
 */
package com.belvodex.docgen.storage.packages.impl;

import com.belvodex.docgen.api.storage.packages.DocumentPackage;
import com.belvodex.docgen.api.storage.packages.PackageRegistry;
import com.belvodex.docgen.storage.documents.impl.BaseRegistry;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public class PackageRegistryImpl extends BaseRegistry<DocumentPackage> implements PackageRegistry {

    protected final Map<String, List<DocumentPackage>> mEventPackageMap = new HashMap<>();

    @Override
    public List<DocumentPackage> getPackagesByEventName(String name) {
        // A known event returns the stored list itself, so changes a caller makes show up in later
        // lookups until the next init; an unknown event gets a fresh empty list that is not
        // stored.
        List<DocumentPackage> res = this.mEventPackageMap.get(name);
        if (res == null) {
            res = new ArrayList<>();
        }
        return res;
    }

    @Override
    public void init() {
        // Cleared first so that packages removed since the last init drop out. Each package's
        // getEvents must not return null, and an event name listed twice adds the package twice.
        this.mEventPackageMap.clear();

        Map<String, DocumentPackage> entities = getStorageEntities();
        for (DocumentPackage pack : entities.values()) {
            for (String eventName : pack.getEvents()) {
                List<DocumentPackage> packages = this.mEventPackageMap.get(eventName);
                if (packages == null) {
                    packages = new ArrayList<>();
                    this.mEventPackageMap.put(eventName, packages);
                }

                packages.add(pack);
            }
        }
    }
}
