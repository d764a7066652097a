/*
 * Persistent region record holding a code of at most 20 characters, a name, an effective Term, one
 * owned Zone, and two ordered lists of CodeItem codes for countries and for states or provinces.
 * The zone and both lists take every persistence operation cascaded from the region and delete
 * orphans, so the region owns them outright. Both lists load eagerly with the region.
 * uniqueMergeId implements Mergeable from the code and name.
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.diff.Mergeable;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.IndexColumn;

@Entity
@CanInvoke
@CanExtend
public class Region extends BaseEntity implements Mergeable {
   
    private static final long serialVersionUID = -9120471855169930653L;

    @Column(length = 20)
    private String regionCd;

    private String regionName;

    /**
     * Carries no mapping annotation, so the default JPA mapping for a Term field applies.
     */
    private Term effectiveTerm;

    /**
     * Saving or deleting the region does the same to its zone. Under the Hibernate DELETE_ORPHAN
     * cascade, a zone dropped from this field is deleted rather than left unreferenced.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn
    private Zone assignedZone;

    /**
     * The seqIdx column stores each item's list position, so the list reads back in the order it
     * was saved. Removing an item from the list deletes that CodeItem row.
     */
    @IndexColumn(name = "seqIdx")
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn
    private List<CodeItem> regionCountryCds;

    /**
     * Mapped exactly like regionCountryCds: positional seqIdx column, eager load, full cascade and
     * orphan delete.
     */
    @IndexColumn(name = "seqIdx")
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @JoinColumn
    private List<CodeItem> regionStateProvCds;

    @Lookup(value = "Regions")
    public String getRegionCd() {
        return regionCd;
    }

    public void setRegionCd(String regionCd) {
        this.regionCd = regionCd;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Term getEffectiveTerm() {
        return effectiveTerm;
    }

    public void setEffectiveTerm(Term effectiveTerm) {
        this.effectiveTerm = effectiveTerm;
    }

    public Zone getAssignedZone() {
        return assignedZone;
    }

    public void setAssignedZone(Zone assignedZone) {
        this.assignedZone = assignedZone;
    }

    public List<CodeItem> getRegionCountryCds() {
        return regionCountryCds;
    }

    public void setRegionCountryCds(List<CodeItem> regionCountryCds) {
        this.regionCountryCds = regionCountryCds;
    }

    public List<CodeItem> getRegionStateProvCds() {
        return regionStateProvCds;
    }
    
    public void setRegionStateProvCds(List<CodeItem> regionStateProvCds) {
        this.regionStateProvCds = regionStateProvCds;
    }

    @Override
    public String uniqueMergeId() {
        // The merge key is the sum of the two hash codes as a decimal string, and int overflow
        // wraps. A null field contributes 0 to the sum. Swapping code
        // and name gives the same sum, so distinct regions can collide.
        return Integer.toString((regionCd == null ? 0 : regionCd.hashCode())
                + (regionName == null ? 0 : regionName.hashCode()));
    }
     
}
