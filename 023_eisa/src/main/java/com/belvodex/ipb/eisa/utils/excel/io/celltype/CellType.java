/*
 * Converts between an ExcelCell and a Java value of type T: reading, writing, type checking and
 * text rendering.
 */
package com.belvodex.ipb.eisa.utils.excel.io.celltype;

import com.belvodex.ipb.eisa.utils.excel.io.entity.area.ExcelCell;

public interface CellType<T> {

    Class<T> getEndType();

    T getValueFrom(ExcelCell cell);

    void setValueTo(ExcelCell cell, T value);

    boolean isTypeOf(ExcelCell cell);

    String getText(ExcelCell cell);
}
