/*
 * Decorates another unique-key reader. Column lookups pass through unchanged, and virtual-column
 * support is decided from those same columns.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.common.services.UniqueKeyConfigurationReader;
import com.belvodex.ipb.ead.common.services.VCSupportedUniqueKeyConfigurationReader;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;

@Internal
public class VCSupportedPropUKConfReaderDeco implements VCSupportedUniqueKeyConfigurationReader {

    UniqueKeyConfigurationReader wrappedReader;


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
        // Virtual columns are on exactly when the list holds the literal name UniqueKeyHashColumn.
        // For example, a property value "UniqueKeyHashColumn" gives true, while "code,name" gives
        // false. The match is case-sensitive, and padded entries such as " UniqueKeyHashColumn" do
        // not count.
        List<String> uniqueKeyList = getUniqueColumns(moduleName);
        if (uniqueKeyList.contains("UniqueKeyHashColumn")) {
            return true;
        } else {
            return false;
        }
    }

}
