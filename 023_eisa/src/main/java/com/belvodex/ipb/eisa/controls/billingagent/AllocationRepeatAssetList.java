/*
 * Repeat asset list over rows of the ant table body inside the element with class
 * paymentAllocationColumns. Every constructor uses the fixed row template, whose %s takes the row
 * position.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.assets.RepeatAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

public class AllocationRepeatAssetList extends RepeatAssetList {
    private static final  ByT TEMPLATE = ByT.xpath("//div[@class='paymentAllocationColumns']//tbody[@class='ant-table-tbody']//tr[%s]");

    public AllocationRepeatAssetList(Class<? extends MetaData> metaDataClass) {
        super(TEMPLATE, metaDataClass);
    }

    public AllocationRepeatAssetList(ByT locatorTemplate, Class<? extends MetaData> metaDataClass) {
        super(TEMPLATE, metaDataClass);
    }

    public AllocationRepeatAssetList(BaseElement<?, ?> parent, ByT locatorTemplate, Class<? extends MetaData> metaDataClass) {
        super(parent, TEMPLATE, metaDataClass);
    }

    protected void addSection(int index, int size) {
    }

    @Override
    protected void setSectionValue(int sectionIndex, TestData value) {
        // Shifts the zero-based section index up by one before handing it on, so section 0 is
        // passed as 1, matching XPath's one-based tr positions.
        sectionIndex++;
        super.setSectionValue(sectionIndex, value);
    }

}
