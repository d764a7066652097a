/*
 * Holds one action state transition in plain fields: the start state code, the action code, the
 * action entity type, the entity transaction type and an order number, each read and written
 * through its own getter and setter. No value is checked, so any of them may be null, and the
 * setters can be called in any order.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ActionEntityType;
import com.belvodex.ipb.product.designtime.model.ActionStateTransition;
import com.belvodex.ipb.product.designtime.model.EntityTxType;

@Internal
public class MockActionStateTransition implements ActionStateTransition {

    private String startStateCd;
    private String actionCd;
    private ActionEntityType actionEntityType;
    private EntityTxType entityTransactionType;
    private Integer orderNr;

    public MockActionStateTransition() {
    }

    /**
     * Sets only the action code; every other field stays null until its setter is called.
     */
    public MockActionStateTransition(String actionCd) {
        this.actionCd = actionCd;
    }

    /**
     * No uuid field exists, so this returns null for every instance.
     */
    @Override
    public String getUuid() {
        return null;
    }

    @Override
    public String getStartStateCd() {
        return startStateCd;
    }

    @Override
    public void setStartStateCd(String startStateCd) {
        this.startStateCd = startStateCd;
    }

    @Override
    public String getActionCd() {
        return actionCd;
    }

    @Override
    public void setActionCd(String actionCd) {
        this.actionCd = actionCd;
    }

    @Override
    public ActionEntityType getActionEntityType() {
        return actionEntityType;
    }

    @Override
    public void setActionEntityType(ActionEntityType actionEntityType) {
        this.actionEntityType = actionEntityType;
    }

    @Override
    public EntityTxType getEntityTransactionType() {
        return entityTransactionType;
    }

    @Override
    public void setEntityTransactionType(EntityTxType entityTransactionType) {
        this.entityTransactionType = entityTransactionType;
    }

    /**
     * The rating factor flag has no field: the getter returns false and the setter below stores
     * nothing.
     */
    @Override
    public boolean getRatingFactorFieldsDisabled() {
        return false;
    }

    @Override
    public void setRatingFactorFieldsDisabled(boolean ratingFactorFieldsDisabled) {
    }

    @Override
    public Integer getOrderNr() {
        return orderNr;
    }

    @Override
    public void setOrderNr(Integer orderNr) {
        this.orderNr = orderNr;
    }
}
