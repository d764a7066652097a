package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Product metadata xml file processing type -
 *      importing (product metadata being imported from xml) or
 *      exporting (product metadata being exported to xml)
 */
@CanInvoke
public enum ProductMetadataXmlProcessingType {
	/**
	 * Lowercase constant names are used as they stand, and valueOf needs the exact case.
	 */
	importing,
	exporting
}
