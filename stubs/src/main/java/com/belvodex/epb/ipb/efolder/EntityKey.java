// Stand-in for the e-folder product's API (com.belvodex.epb.ipb.efolder), which no registry serves:
// a small working replacement with the members the docgen code calls.
package com.belvodex.epb.ipb.efolder;

/**
 * Names the entity (or, with no id, the entity type) whose documents a folder tree holds.
 */
public class EntityKey {

    private final String entityId;

    private final String entityType;

    public EntityKey(String entityId, String entityType) {
        this.entityId = entityId;
        this.entityType = entityType;
    }

    @Override
    public String toString() {
        return entityType + "/" + entityId;
    }

}
