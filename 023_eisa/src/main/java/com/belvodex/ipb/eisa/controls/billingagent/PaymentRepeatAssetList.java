/*
 * Binds rows of the adjustment list table to test-data sections, one table row per section. Every
 * constructor passes the same fixed tr[%s] row template to RepeatAssetList, and rows are filled in
 * place rather than created.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.assets.RepeatAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import org.openqa.selenium.By;

public class PaymentRepeatAssetList extends RepeatAssetList {

	public PaymentRepeatAssetList(ByT locatorTemplate, Class<? extends MetaData> metaDataClass) {
		super(ByT.xpath("//div[@class='adjustmentList adjustmentList-table']//tbody//tr[%s]"), metaDataClass);
	}
	
	public PaymentRepeatAssetList(Class<? extends MetaData> metaDataClass) {
		super(ByT.xpath("//div[@class='adjustmentList adjustmentList-table']//tbody//tr[%s]"), metaDataClass);
	}
	
	public PaymentRepeatAssetList(BaseElement<?, ?> parent, ByT locatorTemplate, Class<? extends MetaData> metaDataClass) {
		super(parent, ByT.xpath("//div[@class='adjustmentList adjustmentList-table']//tbody//tr[%s]"), metaDataClass);
	}
	
	public PaymentRepeatAssetList(By locatorTemplate, Class<? extends MetaData> metaDataClass) {
		super(ByT.xpath("//div[@class='adjustmentList adjustmentList-table']//tbody//tr[%s]"), metaDataClass);
	}
	
	/**
	 * Left empty so that filling a section never adds a row; the row must already be in the table.
	 */
	protected void addSection(int index, int size) {
		// no-op: rows are not added from this list
	}
	
	/**
	 * The index is raised by one before the superclass uses it, so section 0 is passed on as 1 and
	 * matches the first tr in the 1-based row template.
	 */
	@Override
	protected void setSectionValue(int sectionIndex, TestData value) {
		sectionIndex = sectionIndex + 1;
	    super.setSectionValue(sectionIndex, value);
	}
	
}
