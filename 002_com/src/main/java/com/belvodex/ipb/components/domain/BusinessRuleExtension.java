/*
 * Lays a base BusinessRule under per-attribute overrides: the extension keeps its own values only
 * for attributes it changes and reads the rest from originalRule. Each overridable setter passes
 * the new value, the original's value and that attribute's entry to handleString or handleBoolean.
 * That handler decides what to store and moves the entry among none, added, changed and removed,
 * and the getters use the status to pick the extension's value or the original's. Name, scope,
 * date and version attributes come from originalRule alone, and their setters ignore input. Call
 * setOriginalRule before the overridable setters, because with no original those setters store
 * values as given and record no entries.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.util.BusinessRuleExtensionAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.springframework.util.StringUtils;

@CanInvoke
public class BusinessRuleExtension extends BusinessRule {

	private static final long serialVersionUID = 1L;

	/**
	 * Keyed by the attribute names used in the getters and setters below, such as "description";
	 * created lazily and filled by safeGetEntry.
	 */
	private Map<String, BusinessRuleExtensionEntry> extensionEntries;
	private BusinessRule originalRule;
	private Boolean deactivateOriginal;

	/**
	 * The result is attached through super, and it points back at this extension;
	 * getConditionResult still returns null until originalRule is set.
	 */
	public BusinessRuleExtension() {
		ExtensionConditionResult ecr = new ExtensionConditionResult();
		ecr.setParentExtension(this);

		super.setConditionResult(ecr);
	}

	public Map<String, BusinessRuleExtensionEntry> getExtensionEntries() {
		if (extensionEntries == null) {
			extensionEntries = new HashMap<>();
		}
		return extensionEntries;
	}

	public void setExtensionEntries(Map<String, BusinessRuleExtensionEntry> extensionEntries) {
		this.extensionEntries = extensionEntries;
	}

	/**
	 * True means the extension's own field is read. With no original rule every attribute counts
	 * as overridden. Otherwise a missing entry or status none sends the read to the original. Any
	 * other status, a null one included, reads the stored field even when it is null, which is how
	 * a removed attribute reads as null.
	 */
	private boolean isAttributeOverriden(String attributeName) {
		if (originalRule == null) {
			return true;
		}
		BusinessRuleExtensionEntry entry = getExtensionEntries().get(attributeName);
		if (entry == null || ExtensionEntryChangeStatus.none.equals(entry.getChangeStatus())) {
			return false;
		}
		return true;
	}

	/**
	 * Always returns an entry: a missing one is created with status none and kept in the map, so
	 * each overridable setter leaves an entry for its attribute.
	 */
	protected BusinessRuleExtensionEntry safeGetEntry(String attributeName) {
		BusinessRuleExtensionEntry entry = getExtensionEntries().get(attributeName);

		if (entry == null) {
			entry = new BusinessRuleExtensionEntry();
			entry.setAttributeName(attributeName);
			entry.setChangeStatus(ExtensionEntryChangeStatus.none);

			getExtensionEntries().put(attributeName, entry);
		}

		return entry;
	}

	@Override
	public String getAssertionExpression() {
		if (isAttributeOverriden("assertionExpression")) {
			return super.getAssertionExpression();
		} else {
			return originalRule.getAssertionExpression();
		}
	}

	/**
	 * With an original rule, the stored value is whatever handleString returns, which is null when
	 * the value matches the original's, so nothing duplicated is kept.
	 */
	@Override
	public void setAssertionExpression(String assertionExpression) {
		if (originalRule == null) {
			super.setAssertionExpression(assertionExpression);
		} else {
			super.setAssertionExpression(handleString(assertionExpression, originalRule.getAssertionExpression(),
					safeGetEntry("assertionExpression")));
		}
	}

	private Boolean hasText(String string) {
		return StringUtils.hasText(string);
	}

	/**
	 * Two non-null strings that are both blank by hasText compare equal, so "" matches "  ". That
	 * blank rule applies only when both are strings; a blank string against null falls through to
	 * equals and compares unequal. Two nulls are equal.
	 */
	private boolean safeEquals(Object value1, Object value2) {
		if (value1 instanceof String && value2 instanceof String) {
			if (!hasText((String) value1) && !hasText((String) value2)) {
				return true;
			}

			return value1.equals(value2);
		}

		if (value1 == null) {
			return value2 == null;
		}

		return value1.equals(value2);
	}

	@Override
	public String getConditionExpression() {
		if (isAttributeOverriden("conditionExpression")) {
			return super.getConditionExpression();
		} else {
			return originalRule.getConditionExpression();
		}
	}

	@Override
	public String getDefaultValueExpression() {
		if (isAttributeOverriden("defaultValueExpression")) {
			return super.getDefaultValueExpression();
		} else {
			return originalRule.getDefaultValueExpression();
		}
	}

	@Override
	public Boolean getDefaultValueOverridesInd() {
		if (isAttributeOverriden("defaultValueOverridesInd")) {
			return super.getDefaultValueOverridesInd();
		} else {
			return originalRule.getDefaultValueOverridesInd();
		}
	}

	@Override
	public String getDescription() {
		if (isAttributeOverriden("description")) {
			return super.getDescription();
		} else {
			return originalRule.getDescription();
		}
	}

	@Override
	public Boolean getDisabled() {
		if (isAttributeOverriden("disabled")) {
			return super.getDisabled();
		} else {
			return originalRule.getDisabled();
		}
	}

	@Override
	public String getErrorMsg() {
		if (isAttributeOverriden("errorMsg")) {
			return super.getErrorMsg();
		} else {
			return originalRule.getErrorMsg();
		}
	}

	@Override
	public Boolean getWarningInd() {
		if (isAttributeOverriden("warningInd")) {
			return super.getWarningInd();
		} else {
			return originalRule.getWarningInd();
		}
	}

	@Override
	public void setConditionExpression(String conditionExpression) {
		if (originalRule == null) {
			super.setConditionExpression(conditionExpression);
		} else {
			super.setConditionExpression(handleString(conditionExpression, originalRule.getConditionExpression(),
					safeGetEntry("conditionExpression")));
		}
	}

	@Override
	public void setConditionResult(ConditionResult conditionResult) {
		super.setConditionResult(conditionResult);
	}

	/**
	 * Returns null with no original rule. Otherwise it makes sure the stored result is an
	 * ExtensionConditionResult, replacing a plain one, including the one super creates lazily for
	 * a null field. On every call it relinks that result to the original's current result.
	 */
	@Override
	public ConditionResult getConditionResult() {
		if (originalRule != null) {
			if (!(super.getConditionResult() instanceof ExtensionConditionResult)) {
				super.setConditionResult(new ExtensionConditionResult(originalRule.getConditionResult(), this));
			}
			((ExtensionConditionResult) super.getConditionResult()).setOriginalResult(originalRule.getConditionResult());
			return super.getConditionResult();
		}
		return null;
	}

	@Override
	public void setDefaultValueExpression(String defaultValueExpression) {
		if (originalRule == null) {
			super.setDefaultValueExpression(defaultValueExpression);
		} else {
			super.setDefaultValueExpression(handleString(defaultValueExpression,
					originalRule.getDefaultValueExpression(), safeGetEntry("defaultValueExpression")));
		}
	}

	@Override
	public void setDefaultValueOverridesInd(Boolean defaultValueOverridesInd) {
		if (originalRule == null) {
			super.setDefaultValueOverridesInd(defaultValueOverridesInd);
		} else {
			super.setDefaultValueOverridesInd(handleBoolean(defaultValueOverridesInd,
					originalRule.getDefaultValueOverridesInd(), safeGetEntry("defaultValueOverridesInd")));
		}
	}

	@Override
	public void setDescription(String description) {
		if (originalRule == null) {
			super.setDescription(description);
		} else {
			super.setDescription(handleString(description, originalRule.getDescription(), safeGetEntry("description")));
		}
	}

	@Override
	public void setDisabled(Boolean disabled) {
		if (originalRule == null) {
			super.setDisabled(disabled);
		} else {
			super.setDisabled(handleBoolean(disabled, originalRule.getDisabled(), safeGetEntry("disabled")));
		}
	}

	@Override
	public void setErrorMsg(String errorMsg) {
		if (originalRule == null) {
			super.setErrorMsg(errorMsg);
		} else {
			super.setErrorMsg(handleString(errorMsg, originalRule.getErrorMsg(), safeGetEntry("errorMsg")));
		}
	}

	@Override
	public void setWarningInd(Boolean isWarning) {
		if (originalRule == null) {
			super.setWarningInd(isWarning);
		} else {
			super.setWarningInd(handleBoolean(isWarning, originalRule.getWarningInd(), safeGetEntry("warningInd")));
		}
	}

	/**
	 * Marshalled as an XML ID reference to the original rule, whose getUUID carries the XmlID.
	 */
	@XmlIDREF
	@XmlJavaTypeAdapter(BusinessRuleExtensionAdapter.class)
	public BusinessRule getOriginalRule() {
		return originalRule;
	}

	/**
	 * Replacing the original does not revisit stored values or entries; each status was computed
	 * against the original present when its setter ran.
	 */
	public void setOriginalRule(BusinessRule originalRule) {
		this.originalRule = originalRule;
	}

	public Boolean getDeactivateOriginal() {
		return deactivateOriginal;
	}

	public void setDeactivateOriginal(Boolean deactivateOriginal) {
		this.deactivateOriginal = deactivateOriginal;
	}

	// --------------------------- Getters and setters for attributes duplicated in original rules

	@Override
	public BusinessRuleReference getAppliedTo() {
		// From here on, attributes are taken only from originalRule, or null when there is none,
		// and their setters discard the argument.
		return originalRule != null ? originalRule.getAppliedTo() : null;
	}

	@Override
	public void setAppliedTo(BusinessRuleReference appliedTo) {
	}

	@Override
	public Map<String, ProcessApplied> getAppliedToProcesses() {
		return originalRule != null ? originalRule.getAppliedToProcesses() : null;
	}

	@Override
	public void setAppliedToProcesses(Map<String, ProcessApplied> appliedToProcesses) {
	}

	@Override
	public Date getEffective() {
		return originalRule != null ? originalRule.getEffective() : null;
	}

	@Override
	public void setEffective(Date effective) {
	}

	@Override
	public Map<String, EventInfo> getExecutedOn() {
		return originalRule != null ? originalRule.getExecutedOn() : null;
	}

	@Override
	public void setExecutedOn(Map<String, EventInfo> executedOn) {
	}

	@Override
	public Date getExpiration() {
		return originalRule != null ? originalRule.getExpiration() : null;
	}

	@Override
	public void setExpiration(Date expiration) {
	}

	@Override
	public Date getGlobalEffective() {
		return originalRule != null ? originalRule.getGlobalEffective() : null;
	}

	@Override
	public void setGlobalEffective(Date globalEffective) {
	}

	@Override
	public Date getGlobalExpiration() {
		return originalRule != null ? originalRule.getGlobalExpiration() : null;
	}

	@Override
	public Boolean getGlobalRuleInd() {
		return originalRule != null ? originalRule.getGlobalRuleInd() : null;
	}

	@Override
	public void setGlobalRuleInd(Boolean globalRuleInd) {
	}

	@Override
	public String getName() {
		return originalRule != null ? originalRule.getName() : null;
	}

	@Override
	public void setName(String name) {
	}

	@Override
	public String getOverrideAuthorityLevel() {
		return originalRule != null ? originalRule.getOverrideAuthorityLevel() : null;
	}

	@Override
	public void setOverrideAuthorityLevel(String overrideAuthorityLevel) {
	}

	@Override
	public List<BusinessRuleTag> getTags() {
		return originalRule != null ? originalRule.getTags() : null;
	}

	@Override
	public void setTags(List<BusinessRuleTag> tags) {
	}

	@Override
	public Integer getVersion() {
		// setVersion is not overridden, so a version set on the extension lands in the base field
		// but is never returned here.
		return originalRule != null ? originalRule.getVersion() : null;
	}

	/**
	 * Dispatches on the entry's current status; each handler returns the value to store and may
	 * move the status. A null status fails in the switch itself before reaching default.
	 */
	private String handleString(String child, String parent, BusinessRuleExtensionEntry entry) {
		switch (entry.getChangeStatus()) {
		case none:
			return handleUnchanged(child, parent, entry);
		case added:
			return handleAdded(child, parent, entry);
		case removed:
			return handleRemoved(child, parent, entry);
		case changed:
			return handleChanged(child, parent, entry);
		default:
			throw new IllegalArgumentException("Invalid status: " + entry.getChangeStatus());
		}
	}

	/**
	 * A value equal to the original's stores null and keeps status none. Otherwise a blank
	 * original gives added, a non-blank value gives changed, and a blank value over a non-blank
	 * original gives removed and stores null. Example: with original "A", setting "B" gives
	 * changed and stores "B"; setting "" gives removed, so the getter returns null.
	 */
	private String handleUnchanged(String expression, String parent, BusinessRuleExtensionEntry entry) {
		if (!safeEquals(expression, parent)) {
			if (!hasText(parent)) {
				entry.setChangeStatus(ExtensionEntryChangeStatus.added);
				return expression;
			} else if (hasText(expression)) {
				entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
				return expression;
			} else {
				entry.setChangeStatus(ExtensionEntryChangeStatus.removed);
				return null;
			}
		}
		return null;
	}

	/**
	 * The original is not consulted here. A blank value drops the status back to none and is still
	 * stored, yet the getter then reads the original's value.
	 */
	private String handleAdded(String expression, String parent, BusinessRuleExtensionEntry entry) {
		if (!hasText(expression)) {
			entry.setChangeStatus(ExtensionEntryChangeStatus.none);
		}
		return expression;
	}

	/**
	 * A blank value keeps the removal. A value that differs from the original's becomes changed,
	 * and re-entering the original's value returns to none and stores null.
	 */
	private String handleRemoved(String expression, String parent, BusinessRuleExtensionEntry entry) {
		if (!hasText(expression)) {
			return expression;
		}

		if (!safeEquals(expression, parent)) {
			entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
			return expression;
		}

		entry.setChangeStatus(ExtensionEntryChangeStatus.none);
		return null;
	}

	/**
	 * Setting the original's value back, such as "A" after "B", returns to none and stores null,
	 * so the getter reads "A" again; a blank value becomes removed.
	 */
	private String handleChanged(String expression, String parent, BusinessRuleExtensionEntry entry) {
		if (hasText(expression)) {
			if (!safeEquals(expression, parent)) {
				entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
				return expression;
			}

			entry.setChangeStatus(ExtensionEntryChangeStatus.none);
			return null;
		}

		entry.setChangeStatus(ExtensionEntryChangeStatus.removed);
		return null;
	}

	/**
	 * Boolean counterpart of handleString, with null playing the part of blank.
	 */
	private Boolean handleBoolean(Boolean child, Boolean parent, BusinessRuleExtensionEntry entry) {
		switch (entry.getChangeStatus()) {
		case none:
			return handleUnchanged(child, parent, entry);
		case added:
			return handleAdded(child, parent, entry);
		case removed:
			return handleRemoved(child, parent, entry);
		case changed:
			return handleChanged(child, parent, entry);
		default:
			throw new IllegalArgumentException("Invalid status: " + entry.getChangeStatus());
		}
	}

	/**
	 * Example: with original disabled TRUE, setting FALSE gives changed and stores FALSE; setting
	 * null gives removed; setting TRUE stores null and stays none. A null original with any
	 * non-null value gives added.
	 */
	private Boolean handleUnchanged(Boolean bool, Boolean parent, BusinessRuleExtensionEntry entry) {
		if (!safeEquals(bool, parent)) {
			if (parent == null) {
				entry.setChangeStatus(ExtensionEntryChangeStatus.added);
				return bool;
			}
			if (bool != null) {
				entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
				return bool;
			}
			entry.setChangeStatus(ExtensionEntryChangeStatus.removed);
			return null;
		}
		return null;
	}

	private Boolean handleAdded(Boolean bool, Boolean parent, BusinessRuleExtensionEntry entry) {
		if (bool == null) {
			entry.setChangeStatus(ExtensionEntryChangeStatus.none);
			return null;
		}
		return bool;
	}

	/**
	 * Null keeps the removal, and a value equal to the original's returns to none.
	 */
	private Boolean handleRemoved(Boolean bool, Boolean parent, BusinessRuleExtensionEntry entry) {
		if (bool == null) {
			return null;
		}
		if (!safeEquals(bool, parent)) {
			entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
			return bool;
		}
		entry.setChangeStatus(ExtensionEntryChangeStatus.none);
		return null;
	}

	private Boolean handleChanged(Boolean bool, Boolean parent, BusinessRuleExtensionEntry entry) {
		if (bool != null) {
			if (!safeEquals(bool, parent)) {
				entry.setChangeStatus(ExtensionEntryChangeStatus.changed);
				return bool;
			}
			entry.setChangeStatus(ExtensionEntryChangeStatus.none);
			return null;
		}
		entry.setChangeStatus(ExtensionEntryChangeStatus.removed);
		return null;
	}
}
