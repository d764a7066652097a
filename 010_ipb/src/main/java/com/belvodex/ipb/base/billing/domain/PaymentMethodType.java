package com.belvodex.ipb.base.billing.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.ResourceBundleLoader;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Different types of Payment methods.
 */
@CanInvoke
@Deprecated
public enum PaymentMethodType {
	cash("Cash"),
	creditCard("Credit Card"),
	pciCreditCard("PCI Credit Card"),
	cheque("Check"),
	eft("EFT");

	private static final String RESOURCE_NAME = "META-INF/bundles/com/belvodex/ipb/base/billing/domain/PaymentMethodType";
	private String displayLabel;

	/**
	 * @see #getLabelDisplayValue()
	 */
	@Deprecated
	public String getDisplayLabel() {
		return getLabelDisplayValue();
	}

	/**
	 * Enum constants are shared, so this changes the fallback label for every user of the
	 * constant.
	 */
	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}

	private PaymentMethodType(String displayLabel) {
		this.displayLabel = displayLabel;
	}

	public String getName() {
		return name();
	}

	/**
	 * Returns a localized display label for this payment method. If a value of
	 * a label can't be retrieved from the resource bundle by the <code>key</code>,
	 * the default label being return.
	 */
    @Deprecated
	public String getLabelDisplayValue() {
		try {
			ResourceBundleLoader rbl = (ResourceBundleLoader) BeanFactoryAccess.getBean("ipbContextResourceBundleLoader");
			ResourceBundle rb = rbl.load(RESOURCE_NAME, true);
			// The bundle key is the constant's name, for example "eft". The constructor label is
			// the default when the key has no value.
			return ResourceBundleUtils.getString(rb, name(), displayLabel);
		} catch (MissingResourceException e) {
			return displayLabel;
		} catch (IOException e) {
			return displayLabel;
		}
	}
}
