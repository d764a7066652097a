package com.belvodex.ipb.aspects.changetracking;

/**
 * The kind of a tracked change: an element added, removed, a value modified, or a conflict between two
 * changes of the same value.
 */
public enum ChangeKind {
    ADD, REMOVE, MODIFY, CONFLICT
}
