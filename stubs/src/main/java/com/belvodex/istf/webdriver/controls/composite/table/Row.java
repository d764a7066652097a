// Replacement (stand-in) for the outside istf test framework's Row: one body row of a table.
package com.belvodex.istf.webdriver.controls.composite.table;

import com.belvodex.istf.webdriver.controls.StaticElement;
import org.openqa.selenium.By;

public class Row extends StaticElement {
    private final Table table;

    public Row(Table table, int index) {
        super(table, By.xpath(String.format("(%s)[%d]", Table.ROWS, index)));
        this.table = table;
    }

    public Cell getCell(int column) {
        return new Cell(this, column);
    }

    public Cell getCell(String columnName) {
        return new Cell(this, table.columnIndex(columnName));
    }
}
