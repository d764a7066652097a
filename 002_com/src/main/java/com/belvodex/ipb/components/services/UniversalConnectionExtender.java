package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;

import java.util.List;

/**
 * Universal connection retrieval extension interface
 */
@CanExtend
@CanInvoke
public interface UniversalConnectionExtender {

    /**
     * Retrieves universal port
     *
     * @return universal port
     */
    public List<PersistentComponentInfo> getUniversalPort();

    void setUniversalPort(List<PersistentComponentInfo> universalPort);

    /**
     * Retrieves last sequence number
     *
     * @return last sequence number
     */
    Integer getLastComponentInfoSeqNo();
}
