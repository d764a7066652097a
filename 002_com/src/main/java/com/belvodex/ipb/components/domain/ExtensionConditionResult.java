package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

import javax.xml.bind.annotation.XmlTransient;

import org.springframework.util.Assert;

/**
 * Defines additional operations on condition results which are extended.
 * Holds a reference to its parent {@link BusinessRuleExtension} in which it records changes to hiddenInd, disabledInd and requiredInd properties, 
 * so they can be dealt with during compilation.
 * 
 *
 */
@Internal
public class ExtensionConditionResult extends ConditionResult {
	
	/** Path at which disabledInd property is stored when it differs from extension base. */
	public static final String DISABLED_IND_ARRNAME = "conditionResult.disabledInd";
	
	/** Path at which requiredInd property is stored when it differs from extension base. */
	public static final String REQUIRED_IND_ATTRNAME = "conditionResult.requiredInd";
	
	/** Path at which hiddenInd property is stored when it differs from extension base. */
	public static final String HIDDEN_IND_ATTRNAME = "conditionResult.hiddenInd";
	
	private static final long serialVersionUID = 1L;

	private ConditionResult originalResult;
	
	private BusinessRuleExtension parentExtension;
	
	public ExtensionConditionResult() {
	}

	/**
	 * @param originalResult value of the field in base extension 
	 * @param parentExtension reference to parent extension
	 */
	public ExtensionConditionResult(ConditionResult originalResult, BusinessRuleExtension parentExtension) {
		this.originalResult = originalResult;
		this.parentExtension = parentExtension;
	}

	@Override
	public void setHiddenInd(boolean hiddenInd) {
		// With no base result, nothing is recorded in the parent extension.
		if (originalResult == null) {
			// since there is no base result - accept changes given
			super.setHiddenInd(hiddenInd);
		} else {
			BusinessRuleExtensionEntry entry = parentExtension.safeGetEntry(HIDDEN_IND_ATTRNAME);
			
			// Setting the base value back clears the recorded change. The local field is updated
			// in both branches, so it always holds the last value set.
			if (hiddenInd == originalResult.isHiddenInd()) {
				// same value - clear changes reported
				entry.setChangeStatus(ExtensionEntryChangeStatus.none);
				super.setHiddenInd(hiddenInd);
			} else {
				// different value - record the change
				entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
				super.setHiddenInd(hiddenInd);
			}
		}
	}
	
	@Override
	public boolean isHiddenInd() {
		// Getters require a base result; without one Assert.notNull throws
		// IllegalArgumentException, even though the setter accepted the value. parentExtension
		// must also be set.
		Assert.notNull(originalResult);
		BusinessRuleExtensionEntry entry = parentExtension.safeGetEntry(HIDDEN_IND_ATTRNAME);
		
		// Only the changed status yields the locally stored value; any other status returns the
		// base value. For example, with base true, setting false gives false, and setting true
		// again resets the status to none and gives true.
		if (ExtensionEntryChangeStatus.changed.equals(entry.getChangeStatus())) {
			return super.isHiddenInd();
		} else {
			return originalResult.isHiddenInd();
		}
	}
	
	@Override
	public void setRequiredInd(boolean requiredInd) {
		if (originalResult == null) {
			// since there is no base result - accept changes given
			super.setRequiredInd(requiredInd);
		} else {
			// Entry lookup uses the requiredInd path, and status is tracked separately per
			// indicator.
			BusinessRuleExtensionEntry entry = parentExtension.safeGetEntry(REQUIRED_IND_ATTRNAME);
			
			if (requiredInd == originalResult.isRequiredInd()) {
				// same value - clear changes reported
				entry.setChangeStatus(ExtensionEntryChangeStatus.none);
				super.setRequiredInd(requiredInd);
			} else {
				// different value - record the change
				entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
				super.setRequiredInd(requiredInd);
			}
		}
	}
	
	@Override
	public boolean isRequiredInd() {
		// Same rule as isHiddenInd: the local value applies only while the entry is marked
		// changed.
		Assert.notNull(originalResult);
		BusinessRuleExtensionEntry entry = parentExtension.safeGetEntry(REQUIRED_IND_ATTRNAME);
		
		if (ExtensionEntryChangeStatus.changed.equals(entry.getChangeStatus())) {
			return super.isRequiredInd();
		} else {
			return originalResult.isRequiredInd();
		}
	}
	
	@Override
	public void setDisabledInd(boolean disabledInd) {
		if (originalResult == null) {
			// since there is no base result - accept changes given
			super.setDisabledInd(disabledInd);
		} else {
			// Entry lookup uses the disabledInd path, and status is tracked separately per
			// indicator.
			BusinessRuleExtensionEntry entry = parentExtension.safeGetEntry(DISABLED_IND_ARRNAME);
			
			if (disabledInd == originalResult.isDisabledInd()) {
				// same value - clear changes reported
				entry.setChangeStatus(ExtensionEntryChangeStatus.none);
				super.setDisabledInd(disabledInd);
			} else {
				// different value - record the change
				entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
				super.setDisabledInd(disabledInd);
			}
		}
	}
	
	@Override
	public boolean isDisabledInd() {
		// Same rule as isHiddenInd: the local value applies only while the entry is marked
		// changed.
		Assert.notNull(originalResult);
		BusinessRuleExtensionEntry entry = parentExtension.safeGetEntry(DISABLED_IND_ARRNAME);
		
		if (ExtensionEntryChangeStatus.changed.equals(entry.getChangeStatus())) {
			return super.isDisabledInd();
		} else {
			return originalResult.isDisabledInd();
		}
	}

	@XmlTransient
	public ConditionResult getOriginalResult() {
		return originalResult;
	}

	public void setOriginalResult(ConditionResult originalResult) {
		this.originalResult = originalResult;
	}

	@XmlTransient
	public BusinessRuleExtension getParentExtension() {
		return parentExtension;
	}

	public void setParentExtension(BusinessRuleExtension parentExtension) {
		this.parentExtension = parentExtension;
	}
}
