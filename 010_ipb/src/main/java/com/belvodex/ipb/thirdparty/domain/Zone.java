/*
 * Persists a standalone zone with a short code and a display name, and it has no relations to
 * other entities. The code getter carries the "Zones" lookup key, so code values are resolved
 * against that lookup.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * Zone info
 *
 */
@Entity
@CanInvoke
@CanExtend
public class Zone extends BaseEntity {

    private static final long serialVersionUID = 2876277702991063477L;
    
    /**
     * The setter performs no length check, and the 20-character limit exists only in the column
     * definition.
     */
    @Column(length = 20)
    private String zoneCd;
    private String zoneName;
    
    @Lookup("Zones")
    public String getZoneCd() {
        return zoneCd;
    }
    public void setZoneCd(String zoneCd) {
        this.zoneCd = zoneCd;
    }
    public String getZoneName() {
        return zoneName;
    }
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

}
