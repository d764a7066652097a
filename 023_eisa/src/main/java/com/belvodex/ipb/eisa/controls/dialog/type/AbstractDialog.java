/*
 * Models a popup dialog as a container whose child controls are looked up by fixed asset names: an
 * opener, a submitter, a closer and a message element. fill runs the usual sequence: open the
 * popup, set the value a subclass extracts from test data, then submit. The asset names are
 * static, so every dialog subclass shares them. The static block lets ClassConfigurator override
 * them before any getter reads them. The dialog's locator is also wrapped in a separate
 * StaticElement that subclasses use as the parent for lookups inside the popup.
 */
package com.belvodex.ipb.eisa.controls.dialog.type;

import com.belvodex.ipb.eisa.utils.i18n.I18nResolver;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.Button;
import com.belvodex.istf.webdriver.controls.StaticElement;
import com.belvodex.istf.webdriver.controls.composite.assets.AbstractContainer;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;

import org.openqa.selenium.By;

public abstract class AbstractDialog<I, O> extends AbstractContainer<I, O> {
	/**
	 * The defaults are static and configurable, so one override applies to every dialog; three
	 * pass through I18nResolver, while the message name is a plain literal.
	 */
	@ClassConfigurator.Configurable
	private static String defaultPopupOpenerName = I18nResolver.i18n("Open Popup");
	@ClassConfigurator.Configurable
	private static String defaultPopupSubmitterName = I18nResolver.i18n("Submit Popup");
	@ClassConfigurator.Configurable
	private static String defaultPopupCloserName = I18nResolver.i18n("Close Popup");
	@ClassConfigurator.Configurable
	private static String defaultPopupMessageName = "Popup Message";

	protected By popupParentLocator;
	protected StaticElement popupParent;

	static {
		// Static initializers run in textual order, so this runs after the default values above
		// are assigned and can replace them.
		ClassConfigurator configurator = new ClassConfigurator(AbstractDialog.class);
		configurator.applyConfiguration();
	}

	public AbstractDialog(By locator) {
		super(locator);
		// The popup parent is built from the same locator as the container itself.
		this.popupParentLocator = locator;
		this.popupParent = new StaticElement(locator);
	}

	public AbstractDialog(By locator, Class<? extends MetaData> metaDataClass) {
		super(locator, metaDataClass);
		this.popupParentLocator = locator;
		this.popupParent = new StaticElement(locator);
	}

	public AbstractDialog(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
		super(parent, locator, metaDataClass);
		this.popupParentLocator = locator;
		this.popupParent = new StaticElement(locator);
	}

	/**
	 * search assets collection by default dialog opener control
	 */
	public void openDialog() {
		// If the lookup yields null the click is skipped and the method returns quietly; a
		// non-Button asset under this name fails the cast.
		Button buttonOpenPopup = (Button) getAssetCollection().get(getDefaultPopupOpenerName());
		if (buttonOpenPopup != null) {
			buttonOpenPopup.click();
		}
	}

	/**
	 * search assets collection by default dialog submitter control
	 */
	public void submit() {
		// Same null-skip rule as openDialog, keyed by the submitter name.
		Button buttonSubmitPopup = (Button) getAssetCollection().get(getDefaultPopupSubmitterName());
		if (buttonSubmitPopup != null) {
			buttonSubmitPopup.click();
		}
	}

	/**
	 * search assets collection by default dialog closer control
	 */
	public void close() {
		Button buttonClosePopup = (Button) getAssetCollection().get(getDefaultPopupCloserName());
		if (buttonClosePopup != null) {
			buttonClosePopup.click();
		}
	}

	/**
	 * search assets collection by default dialog message control
	 */
	public StaticElement getMessage() {
		// Unlike the button methods, this fetches the asset typed as StaticElement rather than
		// casting.
		return getAsset(getDefaultPopupMessageName(), StaticElement.class);
	}

	public void fill(TestData td) {
		// Does nothing unless the test data holds a key equal to this control's name; setValue
		// always runs between opening and submitting.
		if (td.containsKey(name)) {
			openDialog();
			setValue(getValueToFill(td));
			submit();
		}
	}

	public abstract I getValueToFill(TestData td);

	public static String getDefaultPopupOpenerName() {
		return defaultPopupOpenerName;
	}

	public static String getDefaultPopupSubmitterName() {
		return defaultPopupSubmitterName;
	}

	public static String getDefaultPopupCloserName() {
		return defaultPopupCloserName;
	}

	public static String getDefaultPopupMessageName() {
		return defaultPopupMessageName;
	}
}
