/*
 * Declares a mandatory plugin contract that supplies the factory for ProductDescriptor objects and
 * turns a ProductDescriptor into a ProductPropertiesDTO.
 */
package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.plugin.Mandatory;
import com.belvodex.ipb.components.plugin.ProductPluggable;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.model.ProductDescriptorFactory;
import com.belvodex.ipb.product.dto.ProductPropertiesDTO;

@Mandatory
@CanExtend
@CanInvoke
public interface ProductDescriptorProvider extends ProductPluggable {

	/**
	 *@return Instantiates {@link ProductDescriptorFactory} responsible for creating {@link ProductDescriptor} domain objects at runtime
	 */
	ProductDescriptorFactory getProductDescriptorFactory();

	/**
	 * Takes a full ProductDescriptor and returns the ProductPropertiesDTO that the implementation
	 * builds from it.
	 */
	ProductPropertiesDTO getProductPropertiesDTO(ProductDescriptor productInquiry);

}
