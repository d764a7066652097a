/*
 * Declares one method that turns any object value into a string, leaving the conversion to
 * implementations.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public interface TemplateAttributeDecorator {
    public String decorate(Object value);
}
