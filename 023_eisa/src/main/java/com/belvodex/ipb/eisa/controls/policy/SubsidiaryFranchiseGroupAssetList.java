/*
 * Repeating subsidiary or franchise group sections in which each missing section is created by
 * clicking the add-subsidiary button, with section filling left to the MultiAssetList base class.
 */
package com.belvodex.ipb.eisa.controls.policy;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import org.openqa.selenium.By;

public class SubsidiaryFranchiseGroupAssetList extends MultiAssetList {

    /**
     * Final field, so class-level configuration cannot replace the button locator.
     */
    @ClassConfigurator.Configurable
    public static final Button buttonAddSubsidiary = new Button(By.id("policyDataGatherForm:addSubsidiary"));

    static {
        ClassConfigurator configurator = new ClassConfigurator(SubsidiaryFranchiseGroupAssetList.class);
        configurator.applyConfiguration();
    }

    public SubsidiaryFranchiseGroupAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public SubsidiaryFranchiseGroupAssetList(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }

    /**
     * Empty override; selecting a section does nothing before its values are set.
     */
    protected void selectSection(int index) {

    }

    /**
     * Arguments are ignored; each call adds exactly one subsidiary section.
     */
    protected void addSection(int index, int size) {
        buttonAddSubsidiary.click();
    }

}
