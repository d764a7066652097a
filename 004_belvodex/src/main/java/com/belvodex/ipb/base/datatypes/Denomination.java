package com.belvodex.ipb.base.datatypes;

/**
 * How an amount is given: as a flat amount or as a percentage.
 */
public enum Denomination {
    flat, percentage
}
