/*
 * A DialogAssetList variant whose fill opens the dialog, sets its value and then closes it with
 * the popup's submit button. The close is skipped when this dialog's test data has a key equal to
 * the localized "Delete" label. That label comes from a configurable supplier and is resolved
 * through I18nResolver each time it is used.
 */
package com.belvodex.ipb.eisa.controls.dialog;

import com.belvodex.ipb.eisa.utils.i18n.I18nResolver;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import java.util.function.Supplier;

import org.openqa.selenium.By;

public class FilterDialogAssetList extends DialogAssetList {
    @ClassConfigurator.Configurable(byClassName = true)
    private static Supplier<String> defaultDeleteButtonName = () -> I18nResolver.i18n("Delete");

    static {
        ClassConfigurator configurator = new ClassConfigurator(FilterDialogAssetList.class);
        configurator.applyConfiguration();
    }

    public FilterDialogAssetList(By locator) {
        super(locator);
    }

    public FilterDialogAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public FilterDialogAssetList(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    @Override
    public void fill(TestData td) {
        // With no entry under this name, the dialog is never opened and nothing is set.
        if (td.containsKey(name)) {
            openDialog();
            setValue(getValueToFill(td));
            submit(td);
        }
    }

    protected void submit(TestData td) {
        // If the asset under the submitter name is not a Button, the cast throws
        // ClassCastException. If no asset has that name, the result is null and the click is
        // skipped.
        Button buttonClosePopup = (Button) getAssetCollection().get(getDefaultPopupSubmitterName());
        // td.getTestData(name) is safe to call here because fill reaches this point only when td
        // contains name.
        if (!td.getTestData(name).containsKey(defaultDeleteButtonName.get()) && buttonClosePopup != null) {
            buttonClosePopup.click();
        }
    }

    /**
     * The label is resolved anew on each call, so it follows the current I18nResolver result.
     */
    public static String getDefaultDeleteButtonName() {
        return defaultDeleteButtonName.get();
    }
}
