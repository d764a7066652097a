/*
 * Orders component types by a fixed tab sequence. Nulls come first, and types missing from the
 * sequence sort after every listed type.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentType;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

@Internal
public class ComponentTypeComparator implements Comparator<ComponentType>, Serializable {

    /**
     * Filled once in the static block below with each type's rank; indexOf and compare only read
     * it.
     */
    protected static final Map<ComponentType, Integer> TYPE_ORDER = new HashMap<>();

    private static final long serialVersionUID = 1L;

    static {
        // Array position becomes the rank: General is 0 and Premium is 9.
        ComponentType[] TABS_SORT_CRITERIA = { ComponentType.General, ComponentType.InsuredParty, ComponentType.RiskItem,
                ComponentType.AdditionalInfo, ComponentType.RiskItemSpecific, ComponentType.Loss, ComponentType.Coverage, ComponentType.Other,
                ComponentType.AdditionalInterest, ComponentType.Premium };
        int i = 0;
        for (ComponentType componentType : TABS_SORT_CRITERIA) {
            TYPE_ORDER.put(componentType, i++);
        }
    }

    @Override
    public int compare(ComponentType o1, ComponentType o2) {
        if (o1 == null && o2 == null) {
            return 0;
        }
        // A null type sorts before any non-null type.
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        return indexOf(o1).compareTo(indexOf(o2));
    }

    /**
     * Unlisted types get Integer.MAX_VALUE, so any two unlisted types compare as equal.
     */
    public static Integer indexOf(ComponentType cType) {
        if (TYPE_ORDER.containsKey(cType)) {
            return TYPE_ORDER.get(cType);
        }
        return Integer.MAX_VALUE;
    }
}
