/*
 * Decorates another unique-key reader. Column lookups pass straight to the wrapped reader. The
 * virtual-column check instead looks for a VCUniqueKeyEnabled annotation on the module's entity
 * class, as resolved by the type finder. Both dependencies must be set before either method is
 * called.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.annotations.VCUniqueKeyEnabled;
import com.belvodex.ipb.ead.common.services.ConfigurationEntityTypeFinder;
import com.belvodex.ipb.ead.common.services.UniqueKeyConfigurationReader;
import com.belvodex.ipb.ead.common.services.VCSupportedUniqueKeyConfigurationReader;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class VCSupportedAnnoUKConfReaderDeco implements VCSupportedUniqueKeyConfigurationReader {

    UniqueKeyConfigurationReader wrappedReader;
    private ConfigurationEntityTypeFinder typeFinder;

    public ConfigurationEntityTypeFinder getTypeFinder() {
        return typeFinder;
    }

    @Required
    public void setTypeFinder(ConfigurationEntityTypeFinder typeFinder) {
        this.typeFinder = typeFinder;
    }

    public UniqueKeyConfigurationReader getWrappedReader() {
        return wrappedReader;
    }

    @Required
    public void setWrappedReader(UniqueKeyConfigurationReader wrappedReader) {
        this.wrappedReader = wrappedReader;
    }

    @Override
    public List<String> getUniqueColumns(IModuleName moduleName) {
        return wrappedReader.getUniqueColumns(moduleName);
    }


    @Override
    public boolean isVirtualColumnEnabled(IModuleName moduleName) {
        // True only when the resolved class carries the annotation. The finder is asked again on
        // every call, since nothing is cached here.
        return null != typeFinder.findEntityType(moduleName).getAnnotation(VCUniqueKeyEnabled.class);
    }
}
