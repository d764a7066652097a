/*
 * Persistent individual customer that embeds a name and access-tracking data in its own row. Both
 * getters create an empty object when the field is null, so they never return null, even after a
 * setter stored null.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.AccessTrackInfo;
import com.belvodex.ipb.base.datatypes.AccessTrackInfoAware;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.NameInfo;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.validation.Valid;

@Entity
@CanInvoke
@CanExtend
public class CustomerIndividual extends BaseEntity implements AccessTrackInfoAware, Observable {
    private static final long serialVersionUID = 1L;

    @Embedded
    @Valid
    private NameInfo nameInfo;

    @Embedded
    private AccessTrackInfo accessTrackInfo;

    public CustomerIndividual() {

    }

    /**
     * Stores the given NameInfo as is; a null here is replaced by an empty one on first read.
     */
    public CustomerIndividual(NameInfo nameInfo) {
        this.nameInfo = nameInfo;
    }

    public NameInfo getNameInfo() {
        if (this.nameInfo == null) {
            this.nameInfo = new NameInfo();
        }
        return nameInfo;
    }

    public void setNameInfo(NameInfo nameInfo) {
        this.nameInfo = nameInfo;
    }

    public void setAccessTrackInfo(AccessTrackInfo accessTrackInfo) {
        this.accessTrackInfo = accessTrackInfo;
    }

    /**
     * The first read writes a new AccessTrackInfo into the entity, so a plain get can change its
     * state.
     */
    @Override
    public AccessTrackInfo getAccessTrackInfo() {
        if (this.accessTrackInfo == null) {
            this.accessTrackInfo = new AccessTrackInfo();
        }
        return accessTrackInfo;
    }
}
