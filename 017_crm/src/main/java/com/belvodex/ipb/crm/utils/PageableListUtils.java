/*
 * Extracts a window given by offset and limit, from a page-loading list or from an in-memory list.
 */
package com.belvodex.ipb.crm.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dataload.PageableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

@CanInvoke
public class PageableListUtils {

    /**
     * Treats limit as the page size: offset 25 with limit 10 reads page 2 plus the next page and
     * returns combined elements 5 to 14, fewer if the data runs out.
     */
    public static <T> List<T> subList(PageableList<T> list, int offset, int limit) {
        if (offset >= list.size()) {
            return Lists.newArrayList();
        }
        int pageIndex = offset / limit;
        int pageOffset = offset % limit;

        List<T> result = Lists.newArrayList();
        result.addAll(list.getPageByIndex(pageIndex));
        if (pageOffset > 0 && list.hasNextPage()) {
            result.addAll(list.nextPage());
        }

        return result.subList(pageOffset,
                pageOffset + limit > result.size() ? result.size() : pageOffset + limit);
    }

    public static <T> List<T> getSublist(List<T> list, int offset, int limit) {
        // A null or empty list, a zero limit or an offset past the end all give an empty immutable
        // list.
        if (list == null || list.isEmpty() || limit == 0 || list.size() <= offset) {
            return Collections.emptyList();
        }
        List<T> shifted = list.subList(offset, list.size());
        Iterable<List<T>> page = Iterables.partition(shifted, limit);
        // The first partition chunk of the shifted list holds at most limit elements; offset 3 and
        // limit 2 on six items give the elements at indexes 3 and 4.
        return Iterables.get(page, 0);
    }
}
