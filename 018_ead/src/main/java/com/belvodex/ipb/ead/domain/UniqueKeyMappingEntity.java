/*
 * JPA entity that records a local id, a schema name and a unique hash string, exposed through
 * plain getters and setters with no checks. Because its @Entity has no name,
 * EADCommonUtil.getSchemaName gives "UniqueKeyMappingEntity" for it.
 */
package com.belvodex.ipb.ead.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;

@Internal
@Entity
public class UniqueKeyMappingEntity extends BaseEntity {

    private Long localId;
    private String schemaName;
    private String uniqueHash;

    public String getUniqueHash() {
        return uniqueHash;
    }

    public void setUniqueHash(String uniqueHash) {
        this.uniqueHash = uniqueHash;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }
}
