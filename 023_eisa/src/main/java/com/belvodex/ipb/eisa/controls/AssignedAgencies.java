/*
 * Fills a repeating list of agency sections from a list of TestData, one entry per section. For
 * each index, setRawValue either adds a section through the Add Agency button or opens an existing
 * one through its Change button, then passes the entry to the inherited setSectionValue. The
 * static block applies configuration keyed by class name, which can replace both static fields.
 */
package com.belvodex.ipb.eisa.controls;

import com.belvodex.ipb.eisa.utils.i18n.I18nResolver;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import java.util.List;
import java.util.function.Supplier;

import org.openqa.selenium.By;

public class AssignedAgencies extends MultiAssetList {

    /**
     * Kept as a Supplier so the label is resolved through I18nResolver on each use.
     */
    @ClassConfigurator.Configurable(byClassName = true)
    private static Supplier<String> defaultAddAgencyButtonName = () -> I18nResolver.i18n("Add Agency");
    @ClassConfigurator.Configurable(byClassName = true)
    private static String buttonChangeTemplate = "policyDataGatherForm:dataGatherView_ListGroupCertificatePolicyMultiProducerInfo:%s:dataGatherView_List_Change";

    static {
        ClassConfigurator configurator = new ClassConfigurator(AssignedAgencies.class);
        configurator.applyConfiguration();
    }

    public AssignedAgencies(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public AssignedAgencies(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    protected void addSection(int index, int size) {
        if (index > 0) {
            getAsset(defaultAddAgencyButtonName.get(), Button.class).click();
        }
    }

    protected void selectSection(int index) {
        if (index > 0) {
            // The %s in the template takes the section index, so index 2 targets the button with
            // id ...MultiProducerInfo:2:dataGatherView_List_Change.
            new Button(ByT.id(buttonChangeTemplate).format(index)).click();
        }
    }

    @Override
    protected boolean sectionExists(int index) {
        // The index is not used: a section counts as existing exactly when no asset is named after
        // the Add Agency button.
        return !getAssetNames().contains(defaultAddAgencyButtonName.get());
    }

    @Override
    protected void setRawValue(List<TestData> value) {
        int size = value.size();
        for (int i = 0; i < size; i++) {
            // For index 0 neither branch clicks anything, so the first entry is written to the
            // section already shown.
            if (!sectionExists(i)) {
                addSection(i, size);
            } else {
                selectSection(i);
            }
            setSectionValue(i, value.get(i));
        }
    }

    public static String getDefaultAddAgencyButtonName() {
        return defaultAddAgencyButtonName.get();
    }

}
