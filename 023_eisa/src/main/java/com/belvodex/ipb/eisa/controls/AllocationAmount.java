/*
 * Writes allocation amounts into a results table from one comma-separated string.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.istf.webdriver.controls.AbstractEditableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.table.Table;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;

import org.openqa.selenium.By;

public class AllocationAmount extends AbstractEditableStringElement {

    public AllocationAmount(BaseElement<?, ?> parent, By locator, Waiter waitBy) {
        super(parent, locator, waitBy);
    }

    @Override
    public String getRawValue() {
        return null;
    }

    @Override
    public void setRawValue(String value) {
        // Found by a page-wide XPath, not relative to the parent passed to the constructor.
        Table tableAllocationAmount = new Table(By.xpath("//table[contains(@id, 'policyAllocationResults')]"));
        int i = 1;
        // Pieces go to rows 1, 2 and so on, in order, and are not trimmed: "10, 20" puts "10" in
        // row 1 and " 20" in row 2.
        for (String v : value.split(",")) {
            tableAllocationAmount.getRow(i).getCell(1).controls.textBoxes.getFirst().setValue(v);
            i++;
        }
    }

}
