/*
 * Drives a pick-list control by moving options with its add and remove buttons. setRawValue works
 * out the change from the current selection, and subclasses do the page work through the abstract
 * item readers and movers. The value read back is the selected list.
 */
package com.belvodex.ipb.eisa.controls.dialog.type;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.controls.AbstractStringListElement;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.SelectableElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import org.openqa.selenium.By;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A pick list: the options move between an "available" and a "selected" list with add and remove buttons.
 * Setting a list selects exactly those options; an empty list removes all; "ALL" adds all.
 */
public abstract class AbstractAdvancedSelector extends AbstractStringListElement implements SelectableElement<String> {
    @ClassConfigurator.Configurable
    private static By buttonAddLocator = By.xpath(".//button[contains(@class,'rf-pick-add') and not(contains(@class,'rf-pick-add-all'))]");
    @ClassConfigurator.Configurable
    private static By buttonRemoveLocator = By.xpath(".//button[contains(@class,'rf-pick-rem') and not(contains(@class,'rf-pick-rem-all'))]");

    static {
        // Runs after the locator defaults are assigned, so configured locators replace them.
        new ClassConfigurator(AbstractAdvancedSelector.class).applyConfiguration();
    }

    /**
     * Instance fields start in text order, so the buttons below are bound to this parent when the
     * object is built. Assigning another parent later does not move buttons that already exist.
     */
    protected BaseElement<?, ?> actionControlsParent = this;
    protected Button buttonAdd = new Button(actionControlsParent, buttonAddLocator);
    protected Button buttonRemove = new Button(actionControlsParent, buttonRemoveLocator);

    protected AbstractAdvancedSelector(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    protected AbstractAdvancedSelector(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    protected abstract void addAllOneByOne();

    protected abstract void removeAllOneByOne();

    protected abstract void addValue(List<String> value);

    protected abstract void removeValue(List<String> value);

    protected abstract List<String> getAvailableItems();

    protected abstract List<String> getSelectedItems();

    @Override
    protected void setRawValue(List<String> values) {
        if (values.isEmpty()) {
            removeAllOneByOne();
            return;
        }
        // Only the first element is checked. ["ALL", "X"] adds every option and ignores "X".
        if ("ALL".equalsIgnoreCase(values.get(0))) {
            addAllOneByOne();
            return;
        }
        // Only the difference is moved. With [A, B] selected and [B, C] requested, A is removed
        // and C is added, while B stays where it is. Removing runs before adding.
        List<String> selected = getSelectedItems();
        removeValue(selected.stream().filter(v -> !values.contains(v)).collect(Collectors.toList()));
        addValue(values.stream().filter(v -> !selected.contains(v)).collect(Collectors.toList()));
    }

    @Override
    protected List<String> getRawValue() {
        return getSelectedItems();
    }

    @Override
    public List<String> getAllValues() {
        // Lists the available options first and then the selected ones.
        List<String> all = new ArrayList<>(getAvailableItems());
        all.addAll(getSelectedItems());
        return all;
    }
}
