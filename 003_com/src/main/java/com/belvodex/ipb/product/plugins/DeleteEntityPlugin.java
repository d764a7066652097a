/*
 * Declares a plugin contract that deletes the root entities selected by a ProductDescriptorView
 * criteria and counts the root entities that criteria selects for deletion.
 */
package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.plugin.ProductPluggable;
import com.belvodex.ipb.product.designtime.search.ProductDescriptorView;
import com.belvodex.ipb.product.dto.ProductDeletionResult;

@CanExtend
@CanInvoke
public interface DeleteEntityPlugin extends ProductPluggable {

    ProductDeletionResult deleteRootEntities(ProductDescriptorView entityCriteria);
    
    int countRootEntitiesForDeletion(ProductDescriptorView entityCriteria);
    
}
