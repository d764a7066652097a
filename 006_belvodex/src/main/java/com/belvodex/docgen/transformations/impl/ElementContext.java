/*
 * Links one element of an evaluated collection to the context of its enclosing element, forming a
 * chain that formulas reach through _element and can walk upward with getParent; at the top level
 * the parent is null.
 */
package com.belvodex.docgen.transformations.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public class ElementContext {
    private ElementContext parent;
    private Object content;

    public ElementContext(ElementContext elementContext, Object object) {
        parent = elementContext;
        content = object;
    }

    public Object getContent() {
        return content;
    }

    public ElementContext getParent() {
        return parent;
    }

    public void setContent(Object object) {
        content = object;
    }

    public void setParent(ElementContext context) {
        parent = context;
    }

}
