package com.belvodex.ipb.base.dataload;

import java.util.List;

/**
 * A list read page by page.
 */
public interface PageableList<T> {

    /** The number of items in all pages. */
    int size();

    List<T> getPageByIndex(int pageIndex);

    boolean hasNextPage();

    /** The page after the one read last. */
    List<T> nextPage();
}
