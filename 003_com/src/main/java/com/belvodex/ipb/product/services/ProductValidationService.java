package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

/**
 * Product validation service. Used at the moment to validate published product definitions.
 */
@Internal
public interface ProductValidationService {

    /**
     * Validates entity configuration. Typically will report if some components are mis-connected or have missed rule set configured.
     * @param entity validated entity.
     * @return result of the validation.
     */
    ResultStatus validate(EntityConfiguration entity);

    /**
     * Validates entity configuration. Typically will report if some components are mis-connected or have missed rule set configured.
     * @param entity validated entity.
     * @param resultStatus result status
     * @return result of the validation.
     */
    ResultStatus validate(EntityConfiguration entity, ResultStatus resultStatus);
}
