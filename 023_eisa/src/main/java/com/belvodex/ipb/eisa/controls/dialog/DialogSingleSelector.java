/*
 * A single-select search dialog. search clicks the search control only when it is present and
 * visible, so a dialog without one is not an error. select acts on result row 1 through
 * getSelectControl, which probes that row in a fixed order and takes the first control found.
 * Links and buttons are returned for select to click. Checkboxes, combo boxes and the radio button
 * are set in place and null is returned, so nothing more is clicked.
 */
package com.belvodex.ipb.eisa.controls.dialog;

import com.belvodex.ipb.eisa.controls.dialog.type.AbstractDialogSingleSearch;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.AbstractClickableStringElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.CheckBox;
import com.belvodex.istf.webdriver.controls.ComboBox;
import com.belvodex.istf.webdriver.controls.Link;
import com.belvodex.istf.webdriver.controls.ListBox;
import com.belvodex.istf.webdriver.controls.RadioButton;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.composite.table.Row;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import org.openqa.selenium.By;

public class DialogSingleSelector extends AbstractDialogSingleSearch {
    @ClassConfigurator.Configurable
    private static ByT singleSelectorDefaultLocatorTemplate = ByT.xpath(".//input[normalize-space(@value) = '$<Search>'] | .//button[contains(. , '$<Search>')]");

    static {
        ClassConfigurator configurator = new ClassConfigurator(DialogSingleSelector.class);
        configurator.applyConfiguration();
    }

    public DialogSingleSelector(By locator) {
        super(locator);
    }

    public DialogSingleSelector(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public DialogSingleSelector(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    @Override
    protected void search() {
        Button buttonSearch = new Button(popupParent, singleSelectorDefaultLocatorTemplate.format());
        if (buttonSearch.isPresent() && buttonSearch.isVisible()) {
            buttonSearch.click();
        }
    }

    @Override
    protected void select() {
        AbstractClickableStringElement selectControl = getSelectControl();
        if (selectControl != null) {
            // After the click, it waits for AJAX, sleeps 5000 ms, then waits for AJAX again. This
            // gives requests started by the selection time to begin and then finish.
            selectControl.click(Waiters.AJAX.then(Waiters.SLEEP(5000L)).then(Waiters.AJAX));
        }
    }

    private AbstractClickableStringElement getSelectControl() {
        Row row = tableSearchResults.getRow(1);
        // Each branch checks presence with one get call and returns the result of a second get
        // call with the same index and waiter.
        if (row.getCell(1).controls.links.get(1, waiter).isPresent()) {
            return row.getCell(1).controls.links.get(1, waiter);
        } else if (row.getCell(1).controls.buttons.get(1, waiter).isPresent()) {
            return row.getCell(1).controls.buttons.get(1, waiter);
        } else if (row.getCell(1).controls.checkBoxes.get(1, waiter).isPresent()) {
            row.getCell(1).controls.checkBoxes.get(1, waiter).setValue(true);
            return null;
        } else if (row.getCell(5).controls.links.get(1, waiter).isPresent()) {
            return row.getCell(5).controls.links.get(1, waiter);
        } else if (row.getCell(6).controls.links.get(1, waiter).isPresent()) {
            return row.getCell(6).controls.links.get(1, waiter);
        } else if (row.getCell(8).controls.links.get(1, waiter).isPresent()) {
            return row.getCell(8).controls.links.get(1, waiter);
        } else if (row.getCell(1).controls.comboBoxes.get(1, waiter).isPresent()) {
            // The string "index=0" is passed to the combo box's setValue unchanged.
            row.getCell(1).controls.comboBoxes.get(1, waiter).setValue("index=0");
            return null;
        } else if (new RadioButton(By.xpath("//input[contains(@id,'selectedCbk:0')]")).isPresent() && !new RadioButton(By.xpath("//input[contains(@id,'selectedCbk:0')]")).getValue()) {
            new RadioButton(By.xpath("//input[contains(@id,'selectedCbk:0')]")).setValue(true, waiter);
            return null;
        }
        // When no probe matches, null means select clicks nothing and raises no error.
        return null;
    }

}
