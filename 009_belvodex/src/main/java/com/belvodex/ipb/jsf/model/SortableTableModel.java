/*
 * Declares the one operation a table model needs to hand back its data sorted by a given field.
 */
package com.belvodex.ipb.jsf.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface SortableTableModel {

    Object loadSortedData(SortField sortField);
}
