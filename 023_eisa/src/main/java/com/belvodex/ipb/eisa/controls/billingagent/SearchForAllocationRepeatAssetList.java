/*
 * Multi asset list whose new sections are produced by clicking the "Search for Allocation" button
 * and waiting with ReactLoadingWaiter; selecting a section does nothing.
 */
package com.belvodex.ipb.eisa.controls.billingagent;

import com.belvodex.ipb.eisa.waiters.ReactLoadingWaiter;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.composite.assets.MultiAssetList;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import org.openqa.selenium.By;

public class SearchForAllocationRepeatAssetList extends MultiAssetList {

	/**
	 * Static and located from the page root by exact text, so every instance clicks the same
	 * page-level button.
	 */
	private static Button buttonSearchForAllocation = new Button(By.xpath("//button[.='Search for Allocation']"));
	
	public SearchForAllocationRepeatAssetList(By locator, Class<? extends MetaData> metaDataClass) {
        super(locator, metaDataClass);
    }

    public SearchForAllocationRepeatAssetList(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, metaDataClass);
    }
	
	protected void selectSection(int index) {
		// no-op
	}

	/**
	 * Index and size are ignored, and each call clicks the button once.
	 */
	protected void addSection(int index, int size) {
		buttonSearchForAllocation.click(ReactLoadingWaiter.get());		
	}
	
	
}
