// Replacement (stand-in) for the outside istf test framework's Cell: one cell of a row, with the controls inside it.
package com.belvodex.istf.webdriver.controls.composite.table;

import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.collection.Controls;
import org.openqa.selenium.By;

public class Cell extends StaticElement {
    public final Controls controls;

    public Cell(Row row, int column) {
        super(row, By.xpath(String.format("./td[%d]", column)));
        this.controls = new Controls(this);
    }
}
