/*
 * Records one import problem as a sheet name, a row and column position and a message. The values
 * are set only in the constructor and read through getters, and PolicyImportSummary collects these
 * objects in its error list.
 */
package com.belvodex.ipb.policy.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class ImportErrorDto {
    private String sheetName;
    private int rowIndex;
    private int columnIndex;
    private String errMessage;

    public ImportErrorDto(String sheetName, int rowIndex, int columnIndex, String errMessage) {
        this.sheetName = sheetName;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.errMessage = errMessage;
    }

    public String getSheetName() {
        return sheetName;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public String getErrMessage() {
        return errMessage;
    }

}
