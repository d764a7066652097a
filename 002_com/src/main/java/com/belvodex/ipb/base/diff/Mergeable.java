package com.belvodex.ipb.base.diff;

/**
 * An object that two versions of an object graph can be merged on: the merge matches the elements of the two
 * versions by this id.
 */
public interface Mergeable {

    String uniqueMergeId();
}
