package com.belvodex.ipb.crm.domain.communication;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.crm.domain.validation.ValidCommunicationReferenceId;
import com.belvodex.ipb.crm.domain.validation.group.ValidCommunicationActivityWithAssignedReferenceGroup;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.apache.commons.lang3.StringUtils;

/**
 * A communication with a customer, possibly about one of its entities: the entity type (such as
 * CUSTOMER, POLICY or CLAIM) and the number or id that identifies it.
 */
@Entity
@ValidCommunicationReferenceId(groups = ValidCommunicationActivityWithAssignedReferenceGroup.class, message = "{crm00113}")
@CanInvoke
@CanExtend
public class CommunicationActivity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String customerNumber;

    @Column(length = 20)
    private String entityTypeCd;

    @Column(length = 50)
    private String entityReferenceId;

    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private CommunicationType communicationType = CommunicationType.MANUAL;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getEntityTypeCd() {
        return entityTypeCd;
    }

    public void setEntityTypeCd(String entityTypeCd) {
        this.entityTypeCd = entityTypeCd;
    }

    public String getEntityReferenceId() {
        return entityReferenceId;
    }

    public void setEntityReferenceId(String entityReferenceId) {
        this.entityReferenceId = entityReferenceId;
    }

    public CommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(CommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    /**
     * The reference is checked only when the communication names both an entity type and an id.
     */
    public boolean shouldValidateEntityReferenceId() {
        return StringUtils.isNotBlank(entityTypeCd) && StringUtils.isNotBlank(entityReferenceId);
    }
}
