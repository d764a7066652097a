package com.belvodex.ipb.eisa.utils.excel.io.entity.area;

/**
 * A cell of an Excel sheet, as the cell types read and write it (no reader of sheets is shipped).
 */
public class ExcelCell {
}
