package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contains describing information about action, AppyToEntity attribute value and fired events
 *
 */
@CanExtend
@CanInvoke
public class ActionDescriptor {

	private String actionCd;
	private String actionDisplayValue;
	private EntityType appliesToEntity;
    private List<EventDescriptor> firedEvents;
    private Set<DataGatherButton> disabledButtons;
    /**
     * The flags default to FALSE, but their setters accept null, so callers may still see null.
     */
    private Boolean processInd = Boolean.FALSE;
    private Boolean inquiryInd = Boolean.FALSE;
    private Boolean initiateInd = Boolean.FALSE;
    private Boolean allowsRatingFactorDisabling = Boolean.FALSE;
    private Integer orderNr;
    private String customValidationPopup;

    private Map<String, String> validationMessages;
	
	/**
	 * Getter for actionCd
	 * @return actionCd
	 */
	public String getActionCd() {
		return actionCd;
	}

	/**
	 * Setter for actionCd
	 * @param actionCd
	 */
	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}
	
	/**
	 * Getter for actionDisplayValue
	 * @return
	 */
	public String getActionDisplayValue() {
		return actionDisplayValue;
	}

    /**
     * Returns an action display value followed by its code in brackets
     */
    public String getUnambiguousActionDisplayValue() {
        return String.format("%s [%s]", actionDisplayValue , actionCd);
    }

	/**
	 * Setter for actionDisplayValue
	 * @param actionDisplayValue
	 */
	public void setActionDisplayValue(String actionDisplayValue) {
		this.actionDisplayValue = actionDisplayValue;
	}
	
	/**
	 * Getter for appliesToEntity
	 * @return
	 */
	public EntityType getAppliesToEntity() {
		return appliesToEntity;
	}

	/**
	 * Setter for appliesToEntity
	 * @param appliesToEntity
	 */
	public void setAppliesToEntity(EntityType appliesToEntity) {
		this.appliesToEntity = appliesToEntity;
	}

    /**
     * Setter for fired events collection
     *
     * @param firedEvents to set
     */
    public void setFiredEvents(List<EventDescriptor> firedEvents) {
        this.firedEvents = firedEvents;
    }

    /**
     * Getter for fired events collection
     *
     * @return firedEvents
     */
    public List<EventDescriptor> getFiredEvents() {
        // Created on first access, so this never returns null. Items added to the returned list
        // are kept by the descriptor.
        if (firedEvents==null) {
            firedEvents = new ArrayList<EventDescriptor>();
        }
        return firedEvents;
    }

    /**
     * Setter for processInd
     *
     * @param processInd Boolean
     */
    public void setProcessInd(Boolean processInd) {
        this.processInd = processInd;
    }

    /**
     * Getter for processInd
     *
     * @return processInd value
     */
    public Boolean getProcessInd() {
        return processInd;
    }

    public Boolean getInquiryInd() {
        return inquiryInd;
    }

    public void setInquiryInd(Boolean inquiryInd) {
        this.inquiryInd = inquiryInd;
    }

    public Boolean getInitiateInd() {
        return initiateInd;
    }

    public void setInitiateInd(Boolean initiateInd) {
        this.initiateInd = initiateInd;
    }

    /**
	 * toString
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getName());
		builder.append("[").append(getActionCd()).append(" for ").append(getAppliesToEntity()).append("]");
		return builder.toString();
	}

    /**
     * Not created lazily, so this may return null.
     */
    public Map<String, String> getValidationMessages() {
        return validationMessages;
    }

    public void setValidationMessages(Map<String, String> validationMessages) {
        this.validationMessages = validationMessages;
    }

    /**
     * @return true if the action allows the selected rating factors to be disabled
     */
    public Boolean getAllowsRatingFactorDisabling() {
        return allowsRatingFactorDisabling;
    }

    public void setAllowsRatingFactorDisabling(Boolean allowsRatingFactorDisabling) {
        this.allowsRatingFactorDisabling = allowsRatingFactorDisabling;
    }

    /**
     * @return set of data gather buttons that should be disabled
     */
    public Set<DataGatherButton> getDisabledButtons() {
        // Created on first access, so this never returns null. The returned set is the stored one.
        if (disabledButtons == null) {
            disabledButtons = new HashSet<>();
        }

        return disabledButtons;
    }

    public void setDisabledButtons(Set<DataGatherButton> disabledButtons) {
        this.disabledButtons = disabledButtons;
    }

	public Integer getOrderNr() {
		return orderNr;
	}

	public void setOrderNr(Integer orderNr) {
		this.orderNr = orderNr;
	}

    public String getCustomValidationPopup() {
        return customValidationPopup;
    }

    public void setCustomValidationPopup(String customValidationPopup) {
        this.customValidationPopup = customValidationPopup;
    }
}
