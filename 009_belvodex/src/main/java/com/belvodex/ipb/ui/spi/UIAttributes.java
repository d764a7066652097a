package com.belvodex.ipb.ui.spi;

import com.belvodex.ipb.base.annotations.CanExtend;

/**
 * A bean whose getters give UI attributes (rendered, disabled ...) computed from EL expressions
 * through {@link UIAttributesUtils}.
 */
@CanExtend
public interface UIAttributes {
}
