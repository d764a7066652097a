/*
 * Generic contract: put hands in a value of T, and getInstance reads one back.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public interface IHolder<T> {

    public void put(T valueToHold);

    public T getInstance();
}
