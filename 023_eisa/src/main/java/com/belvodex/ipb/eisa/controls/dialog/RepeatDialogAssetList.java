/*
 * A dialog filled repeatedly from a list of TestData. fill opens the dialog once per list entry,
 * fills every asset from that entry and submits. An entry with a Customization key opens the
 * dialog through an input located by the configurable template, using that value as the label
 * text. Other entries use the default openDialog. The dialog holds no readable value, so
 * getRawValue returns null and normalize accepts only null.
 */
package com.belvodex.ipb.eisa.controls.dialog;

import com.belvodex.ipb.eisa.controls.dialog.type.AbstractDialog;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import java.util.List;
import java.util.Map;

import org.openqa.selenium.By;

public class RepeatDialogAssetList
        extends AbstractDialog<List<TestData>, Void>
{
    @ClassConfigurator.Configurable
    public static String openPopupTemplateXpath = "//div[./label[text()='%s']]/input[contains(@id, 'callCommissionsOverride')]"  ;

    static {
        ClassConfigurator configurator = new ClassConfigurator(RepeatDialogAssetList.class);
        configurator.applyConfiguration();
    }

    public RepeatDialogAssetList(By locator) {
        super(locator);
    }

    public RepeatDialogAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public RepeatDialogAssetList(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    @Override
    public List<TestData> getValueToFill(TestData td) {
        return td.getTestDataList(getName());
    }

    /**
     * Marks the data under this name as a list of TestData sets, which is the shape getValueToFill
     * reads.
     */
    public TestData.Type testDataType() {
        return TestData.Type.LIST_TESTDATA;
    }

    @Override
    protected Void normalize(Object rawValue) {
        if (rawValue != null) {
            // Any non-null value is rejected, because null is the only value a Void can hold.
            throw new IllegalArgumentException("Value " + rawValue + " has incorrect type " + rawValue.getClass());
        }
        return (Void)rawValue;
    }

    @Override
    protected void setRawValue(List<TestData> testData) {
        // Fills all assets once per entry, with no open or submit between entries, unlike fill.
        for (TestData value : testData) {
            for (Map.Entry<String, BaseElement<?, ?>> entry : getAssetCollection().entrySet()) {
                entry.getValue().fill(value);
            }
        }
    }

    /**
     * This overload takes a single entry. It does not override anything; fill calls it for each
     * entry.
     */
    protected void setRawValue(TestData testData) {
        for (Map.Entry<String, BaseElement<?, ?>> entry : getAssetCollection().entrySet()) {
            entry.getValue().fill(testData);
        }

    }

    @Override
    protected Void getRawValue() {
        return null;
    }

    @Override
    public void fill(TestData td) {
        // Without an entry under this name, no dialog is opened.
        if (td.containsKey(name)) {
            for (TestData value : getValueToFill(td)) {
                if (value.containsKey("Customization")) {
                    openDialog(value.getValue("Customization"));
                } else {
                    openDialog();
                }
                // Since value is a TestData, this call resolves to the single-entry overload. Each
                // entry is therefore filled once, between its own open and submit.
                setRawValue(value);
                submit();
            }
        }
    }

    protected void openDialog(String customizedValue) {
        // The template is formatted with the customization text, and the opener is located from
        // the page root.
        Button buttonOpenPopup = new Button(ByT.xpath(openPopupTemplateXpath).format(customizedValue));
        if (buttonOpenPopup != null) {
            buttonOpenPopup.click();
        }
    }
}
