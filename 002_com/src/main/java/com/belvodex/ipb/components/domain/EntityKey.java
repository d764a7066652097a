/*
 * Key built from product code, version, root entity type and subtype, either directly or from an
 * EntityConfiguration, with equality and hashing over all four fields and no setters.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Objects;

@Internal
public class EntityKey {
    public static final String ATTRIBUTE_NAME = "entityKey";

    private String productCd;
    private double productVersion;
    private RootEntityType rootEntityType;
    private String entitySubtype;

    /**
     * Takes the subtype exactly as stored, with no root-type fallback, so a null subtype and one
     * equal to the root type's text give unequal keys.
     */
    public static EntityKey from(EntityConfiguration ec) {
        return new EntityKey(ec.getEntityCd(), ec.getEntityVersion(),
                ec.getRootEntityType(), ec.getEntitySubtype());
    }


    public EntityKey(String productCd,
            double productVersion,
            RootEntityType rootEntityType,
            String entitySubtype) {

        this.productCd = productCd;
        this.productVersion = productVersion;
        this.rootEntityType = rootEntityType;
        this.entitySubtype = entitySubtype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof EntityKey) {
            EntityKey other = (EntityKey) obj;
            // The version is boxed and compared as Double, which matches the boxing in
            // Objects.hash below.
            return Objects.equals(productCd, other.productCd)
                    && Objects.equals(productVersion, other.productVersion)
                    && Objects.equals(rootEntityType, other.rootEntityType)
                    && Objects.equals(entitySubtype, other.entitySubtype);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(productCd, productVersion, rootEntityType, entitySubtype);
    }


}
