/*
 * Presents one or two lists as a single index-based view without copying them. Indexes below the
 * first list's size read from that list; later indexes read from the second list, shifted down by
 * the first list's size. The size is recomputed from both lists on each call, so later changes to
 * either backing list show through. The view is read-only, because AbstractList's add, set and
 * remove throw UnsupportedOperationException unless overridden.
 */
package com.belvodex.ipb.crm.utils;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.AbstractList;
import java.util.List;

@Internal
public class CrmCombinedList<T> extends AbstractList<T> {
    List<T> firstList;
    /**
     * Null only after the one-list constructor; in that case get and size use the first list
     * alone.
     */
    List<T> optionalSecondList;

    public CrmCombinedList(List<T> firstList) {
        checkNull(firstList);
        this.firstList = firstList;
    }

    /**
     * Rejects a null second list, so a caller with only one list must use the one-argument
     * constructor.
     */
    public CrmCombinedList(List<T> firstList, List<T> optionalSecondList) {
        checkNulls(firstList, optionalSecondList);
        this.firstList = firstList;
        this.optionalSecondList = optionalSecondList;
    }

    @Override
    public T get(int index) {
        // Example: with a first list of size 3 and a second of size 2, index 4 reads the second
        // list's element at 4 - 3 = 1.
        if (index < firstList.size()) {
            return firstList.get(index);
        }

        if (optionalSecondList != null) {
            return optionalSecondList.get(index - firstList.size());
        }

        // Reached only when there is no second list and the index is past the first list; with a
        // second list present, that list's own get reports out-of-range indexes.
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
    }

    @Override
    public int size() {
        int calculatedSize = firstList.size();

        if (optionalSecondList != null) {
            calculatedSize += optionalSecondList.size();
        }

        return calculatedSize;
    }

    private void checkNulls(List<T> firstList, List<T> secondList) {
        if (firstList == null) {
            throw new IllegalArgumentException("first list cannot be null");
        }
        if (secondList == null) {
            throw new IllegalArgumentException("second list cannot be null");
        }
    }

    private void checkNull(List<T> firstList) {
        if (firstList == null) {
            throw new IllegalArgumentException("first list cannot be null");
        }
    }
}
