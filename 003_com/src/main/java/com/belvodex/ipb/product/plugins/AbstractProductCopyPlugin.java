package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.dto.ProductCopyDTO;

/**
 * No-op base for ProductCopyPlugin, so subclasses override only the steps they need. productCopied
 * is not implemented here, so every concrete subclass must supply it. resolveAdditionalFieldsPath
 * returns an empty string when there is no additional fields file.
 */
@CanExtend
public abstract class AbstractProductCopyPlugin implements ProductCopyPlugin{
	/**
	 * Create a ProductCopyDTO
	 * ProductCopyDTO objects are valid to be used as a contract DTO to Copy operations
	 * 
	 * @return A ProductCopyDTO to specializations
	 */
	@Override
	public ProductCopyDTO createProductCopyDto() {
		// Returns a plain DTO. Override this to return a subtype that carries plugin-specific copy
		// state.
		return new ProductCopyDTO();
	}

	/**
	 * Perform the copy operations
	 * 
	 * @param productDescriptor
	 * @param productCopyDTO
	 */
	@Override
	public void copyProduct(ProductDescriptor productDescriptor, ProductCopyDTO productCopyDTO) {
		// To be implemented by specializations
	}

	/**
	 * Do all rollback actions here
	 * 
	 * @param productCopyDTO
	 */
	@Override
	public void cancelProductCopy(ProductCopyDTO productCopyDTO) {
		// To be implemented by specializations
	}

    /**
     * Identify where additional fields are located
     * 
     * @return The path to the resourceFile (e.g. myplaces/My/place/messages.xml)
     */
	@Override
	public String resolveAdditionalFieldsPath() {
		// To be implemented by specializations
		return "";
	}
}
