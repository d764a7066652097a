package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A reference to a business entity: its type, its number (the business identifier), its id, the product it
 * belongs to, and further named properties.
 */
public class EntityRef implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long entityId;
    private final String entityType;
    private final String entityRefNo;
    private final String productCd;
    private final Map<String, String> properties;

    public EntityRef(Long entityId, String entityType, String entityRefNo) {
        this(entityId, entityType, entityRefNo, null, null);
    }

    public EntityRef(Long entityId, String entityType, String entityRefNo, Map<String, String> properties, String productCd) {
        this.entityId = entityId;
        this.entityType = entityType;
        this.entityRefNo = entityRefNo;
        this.productCd = productCd;
        this.properties = properties == null ? Collections.<String, String>emptyMap() : new HashMap<String, String>(properties);
    }

    public static EntityRef create(Long entityId, String entityType, String entityRefNo) {
        return new EntityRef(entityId, entityType, entityRefNo);
    }

    public static EntityRef create(Long entityId, String entityType, String entityRefNo, String productCd) {
        return new EntityRef(entityId, entityType, entityRefNo, null, productCd);
    }

    public static EntityRef create(Long entityId, String entityType, String entityRefNo, String productCd,
            Map<String, String> properties) {
        return new EntityRef(entityId, entityType, entityRefNo, properties, productCd);
    }

    /**
     * A reference to the entity by its class: the type is the simple class name, the number the business
     * identifier of an {@link Identifiable} entity, else the id.
     */
    public static EntityRef createFrom(BaseEntity entity) {
        String refNo = entity instanceof Identifiable ? ((Identifiable) entity).getIdentifier() : String.valueOf(entity.getId());
        return new EntityRef(entity.getId(), entity.getClass().getSimpleName(), refNo);
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntityRefNo() {
        return entityRefNo;
    }

    public String getProductCd() {
        return productCd;
    }

    public Map<String, String> getProperties() {
        return Collections.unmodifiableMap(properties);
    }
}
