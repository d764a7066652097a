/*
 * Declares an entity-level plugin that returns metadata about an entity as a map from string keys
 * to arbitrary values.
 */
package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.plugin.EntityPluggable;

import java.util.Map;

@CanInvoke
@CanExtend
public interface EntityMetadataProvider extends EntityPluggable {
    
    Map <String, Object> getMetadata(IEntityInfo entity);
}
