/*
 * Extension point that resolves a Date from a context object of type T, which callers must not
 * pass as null.
 */
package com.belvodex.ipb.policy.core.api;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

import java.util.Date;

import javax.annotation.Nonnull;

@SPI
@CanInvoke
public interface FormsVersioningDateProvider<T> {

    Date resolve(@Nonnull T context);
}
