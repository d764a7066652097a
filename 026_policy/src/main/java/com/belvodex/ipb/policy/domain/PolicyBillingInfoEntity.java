/*
 * A persisted billing-info record for a policy that adds a payment plan code, metadata, keyed
 * extra fields and an ordered list of connected component records on top of its parent type. Both
 * collections load eagerly, and their rows are saved and deleted along with this record. The
 * getters for metadata, the component list and the sequence number replace a null with an empty or
 * zero value and store it, so later changes stick to the entity. Setting the account type code to
 * "combined" also sets the inherited billing account type.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.services.FieldsExtender;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.IndexColumn;

@Entity
@CanExtend
@CanInvoke
public class PolicyBillingInfoEntity extends PolicyBillingInfo implements ComponentInfo, FieldsExtender,
        UniversalConnectionExtender {

    /**
     * Both child collections use this join column, so each child row points back to this record
     * through it.
     */
    public static final String FK_NAME = "BillingInfoEntity_ID";
    private static final long serialVersionUID = 1L;

    private static final String COMBINED = "combined";

    @Getter
    @Setter
    private String paymentPlanCd;

    /**
     * Marked transient, so it is not stored and is empty after a reload.
     */
    @Getter
    @Transient
    private String billingAccountTypeCd;

    @Embedded
    @Setter
    private ComponentInstanceMetadata instanceMetadata;

    @Getter
    @Setter
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
    @JoinColumn(name = FK_NAME)
    @MapKey(name = "extendedFieldCd")
    private Map<String, ExtendedField> additionalFields = new HashMap<String, ExtendedField>();

    @Setter
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
    @JoinColumn(name = FK_NAME)
    @IndexColumn(name = "seqIdx")
    private List<PersistentComponentInfo> universalPort = new ArrayList<PersistentComponentInfo>();

    /**
     * Has no annotation, so it is stored as an ordinary column.
     */
    private Integer lastComponentInfoSeqNo;

    // Created lazily so callers never get null
    public ComponentInstanceMetadata getInstanceMetadata() {
        if (instanceMetadata == null) {
            instanceMetadata = new ComponentInstanceMetadata();
        }
        return instanceMetadata;
    }

    public List<PersistentComponentInfo> getUniversalPort() {
        if (universalPort == null) {
            universalPort = new ArrayList<PersistentComponentInfo>();
        }
        return universalPort;
    }

    public Integer getLastComponentInfoSeqNo() {
        if (lastComponentInfoSeqNo == null) {
            lastComponentInfoSeqNo = 0;
        }
        return lastComponentInfoSeqNo;
    }

    public void setBillingAccountTypeCd(String billingAccountTypeCd) {
        this.billingAccountTypeCd = billingAccountTypeCd;
        // Only the exact lowercase value "combined" is passed on; "Combined", null or any other
        // code leaves the inherited type unchanged.
        if (COMBINED.equals(billingAccountTypeCd)) {
            setBillingAccountType(COMBINED);
        }
    }
}
