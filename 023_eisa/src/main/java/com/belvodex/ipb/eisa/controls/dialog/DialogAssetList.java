/*
 * Ties a popup form to one nested block of test data, found by the control's name. fill reads that
 * block through getValueToFill and passes it to setRawValue, which fills every control of the
 * form. getRawValue reads the controls back into test data in the same shape.
 */
package com.belvodex.ipb.eisa.controls.dialog;

import com.belvodex.ipb.eisa.controls.dialog.type.AbstractDialog;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import org.openqa.selenium.By;

/**
 * A popup form: opened, its controls filled from the test data under its name, then submitted.
 */
public class DialogAssetList extends AbstractDialog<TestData, TestData> {
    public DialogAssetList(By locator) {
        super(locator);
    }

    public DialogAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public DialogAssetList(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    @Override
    public TestData getValueToFill(TestData td) {
        // Takes only the sub-block under this dialog's name, not the whole test data.
        return td.getTestData(name);
    }

    @Override
    protected void setRawValue(TestData value) {
        fillAssets(getAssetCollection(), value);
    }

    @Override
    protected TestData getRawValue() {
        return readAssets(getAssetCollection());
    }

    @Override
    public TestData.Type testDataType() {
        return TestData.Type.TESTDATA;
    }

    @Override
    protected TestData normalize(Object rawValue) {
        // A plain cast, so a raw value that is not TestData fails with ClassCastException.
        return (TestData) rawValue;
    }
}
