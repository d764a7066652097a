/*
 * Entry points for validating a product descriptor or one of its entity configurations, each
 * returning a ResultStatus; the three-argument overload also takes the SaveValidator instances to
 * apply.
 */
package com.belvodex.ipb.product.validation;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Collection;

@CanInvoke
public interface SaveValidationFacade {

    public ResultStatus validateProductDescriptor (ProductDescriptor productDescriptor);
    public ResultStatus validateEntityConfiguration (ProductDescriptor productDescriptor, EntityConfiguration entityConfiguration);
    public ResultStatus validateEntityConfiguration (ProductDescriptor productDescriptor, EntityConfiguration entityConfiguration, Collection<SaveValidator> validators);
}
