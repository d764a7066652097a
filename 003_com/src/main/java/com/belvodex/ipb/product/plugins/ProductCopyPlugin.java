package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.plugin.Mandatory;
import com.belvodex.ipb.components.plugin.ProductPluggable;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.dto.ProductCopyDTO;
import com.belvodex.ipb.product.dto.ProductInquiryDTO;

/**
 * Mandatory copy plugin. A copy runs createProductCopyDto, then copyProduct with that DTO, then
 * productCopied to signal completion. cancelProductCopy undoes the copy work. Through
 * AbstractProductCopyPlugin, resolveAdditionalFieldsPath returns an empty string when there are no
 * additional fields.
 */
@Mandatory
@Internal
public interface ProductCopyPlugin extends ProductPluggable {

	/**
	 * The createProductCopyDto must create a ProductCopyDTO
	 * ProductCopyDTO objects are valid to be used as a contract DTO to Copy operations
	 * 
	 * @return A ProductCopyDTO to specializations
	 */
	ProductCopyDTO createProductCopyDto();

	/**
	 * The copyProduct must perform the copy operations
	 * 
	 * @param productDescriptor
	 * @param productCopyDTO
	 */
	void copyProduct(ProductDescriptor productDescriptor, ProductCopyDTO productCopyDTO);

	/**
	 * Notify that the copy operations are over
	 * 
	 * @param orginalProduct
	 * @param copyProduct
	 */
	void productCopied(ProductInquiryDTO orginalProduct, ProductInquiryDTO copyProduct);

	/**
	 * Must do all rollback actions here
	 * 
	 * @param productCopyDTO
	 */
	void cancelProductCopy(ProductCopyDTO productCopyDTO);

    /**
     * Identify where additional fields are located
     * 
     * @return The path to the resourceFile (e.g. myplaces/My/place/messages.xml)
     */
	public String resolveAdditionalFieldsPath();
}
