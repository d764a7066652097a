package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.xml.bind.annotation.XmlTransient;

/**
 * ActionApplied provides a human readable representation of the action which was
 * applied to the rule.
 *
 */
@CanInvoke
public class ActionApplied extends BaseEntity {

    private String actionCd;
    private EntityConfiguration entityConfiguration;

    /**
     * Default constructor
     */
    public ActionApplied() {
    }

    /**
     * Only the action code is copied. The entity configuration and any BaseEntity state stay
     * unset.
     */
    public ActionApplied(ActionApplied actionApplied) {
        this.actionCd = actionApplied.getActionCd();
    }

    /**
     * Getter for the action code
     *
     * @return code of the action
     */
    public String getActionCd() {
        return actionCd;
    }

    /**
     * Setter for the action code
     *
     * @param action
     */
    public void setActionCd(String action) {
        this.actionCd = action;
    }

    /*
    * (non-Javadoc)
    *
    * @see java.lang.Object#toString()
    */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getName());
        stringBuilder.append("[").append(getActionCd()).append("]");
        return stringBuilder.toString();
    }

    public void setEntityConfiguration(EntityConfiguration entityConfiguration) {
        this.entityConfiguration = entityConfiguration;
    }

    /**
     * This property is left out of JAXB marshalling.
     */
    @XmlTransient
    public EntityConfiguration getEntityConfiguration() {
        return entityConfiguration;
    }

}
