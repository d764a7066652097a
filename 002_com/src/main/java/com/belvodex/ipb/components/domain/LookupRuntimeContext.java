/*
 * Fixed holder for one lookup pass: every field is set once in the constructor and is exposed only
 * through getters, so an instance cannot be changed after it is created. KEY is a public string
 * constant that gives callers one shared name for this context.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Contains runtime component instance and variables that describe processed
 * attribute name and path to encapsuled entity field
 */
@Internal
public class LookupRuntimeContext {

    public static final String KEY = "lookupRuntimeContext";

    /**
     * The view model is kept as the same reference that was passed in, so changes to that
     * ComponentInfo show through this context.
     */
    private ComponentInfo viewModel;
    private String componentRefName;
    private String attributeName;
    private String pathToEntityField;

    public LookupRuntimeContext(ComponentInfo viewModel, String componentRefName, String attributeName,
                                String pathToEntityField) {
        this.viewModel = viewModel;
        this.componentRefName = componentRefName;
        this.attributeName = attributeName;
        this.pathToEntityField = pathToEntityField;
    }

    public ComponentInfo getViewModel() {
        return viewModel;
    }

    public String getComponentRefName() {
        return componentRefName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getPathToEntityField() {
        return pathToEntityField;
    }

}
