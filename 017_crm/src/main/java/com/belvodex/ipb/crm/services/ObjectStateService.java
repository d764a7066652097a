/*
 * Declares a store keyed by Serializable objects: save one, check whether it is held, and restore
 * or remove it, where restore and remove may return null.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

import javax.annotation.Nullable;

@CanInvoke
@CanExtend
public interface ObjectStateService {

    void save(Serializable obj);

    @Nullable
    <T extends Serializable> T restore(T obj);

    boolean contains(Serializable obj);

    @Nullable
    <T extends Serializable> T remove(T obj);

}
