/*
 * Deprecated SortedList that is backed by a new ArrayList.
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.collect.SortedList;

import java.util.ArrayList;
import java.util.Comparator;

@Internal
@Deprecated
public class SortedArrayList<E>  extends SortedList<E>{

    private static final long serialVersionUID = 4614137202430310315L;

    public SortedArrayList(Comparator<? super E> comparator) {
        // The comparator is cast to the raw type before it is passed to the SortedList
        // constructor.
        super(new ArrayList<E>(), (Comparator) comparator);
    }

}
