/*
 * Defines a single module constant, NOTE, whose textName returns the string passed to its
 * constructor.
 */
package com.belvodex.ipb.ead.common;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IModuleName;

@Internal
public enum ModuleName implements IModuleName {

    NOTE("Note");

    ModuleName(String name) {
        this.textName = name;
    }

    private String textName;

    @Override
    public String textName() {
        return textName;
    }

}
