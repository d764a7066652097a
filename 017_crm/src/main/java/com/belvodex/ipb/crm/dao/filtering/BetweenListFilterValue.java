/*
 * Holds an ordered list of Pair values for between-style filtering, created on the first addPair
 * call.
 */
package com.belvodex.ipb.crm.dao.filtering;

import com.belvodex.ipb.aspects.LogThis;
import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

@CanExtend
public class BetweenListFilterValue {

    private List<Pair<?, ?>> betweenList;

    @LogThis
    public void addPair(Pair<?, ?> pair) {
        // Lazy creation means getBetweenList returns null, not an empty list, until a pair has
        // been added.
        if (betweenList == null) {
            betweenList = new LinkedList<>();
        }
        betweenList.add(pair);
    }

    @LogThis
    public List<Pair<?, ?>> getBetweenList() {
        // Returns the live list, so callers' changes affect this value.
        return betweenList;
    }

}
