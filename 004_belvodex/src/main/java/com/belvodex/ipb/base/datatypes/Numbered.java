package com.belvodex.ipb.base.datatypes;

/**
 * An element of an ordered collection that keeps its sequence number.
 */
public interface Numbered {

    Integer getSeqNo();

    void setSeqNo(Integer seqNo);
}
