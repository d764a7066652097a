/*
 * Keeps a rule set's version, effective date, activation flag and business rules in fields, plus a
 * live map of rule extensions keyed by string that callers fill through getRuleExtensions. The
 * constructors decide how the rule list is made: an empty ArrayList, a list supplied directly, or
 * a list built from varargs.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.RuleSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mock implementation of RuleSet
 */
@Internal
public class MockRuleSet implements RuleSet {

	private String uuid;
	private int version;
	private Date effectiveDate;
	private boolean activated;
	private List<? extends BusinessRule> businessRules;

	private Map<String, BusinessRuleExtensionGroup> ruleExtensions = new HashMap<>();
	
	public MockRuleSet() {
		// Only this constructor and the date constructor, which chains here, start with a growable
		// ArrayList; the other constructors use a list from the caller.
		this.businessRules = new ArrayList<>();
	}
	
	public MockRuleSet(Date effectiveDate) {
		this();
		this.effectiveDate = effectiveDate;
	}
	
	/**
	 * Arrays.asList wraps the array in a fixed-size list, so rules can be replaced by index but
	 * not added or removed.
	 */
	public MockRuleSet(BusinessRule ... rules) {
		this(Arrays.asList(rules));
	}

	public MockRuleSet(int version, BusinessRule ... rules) {
		this(Arrays.asList(rules));
		// Set after delegation, so the version is the given number here and the int default 0 for
		// every other constructor.
		this.version = version;
	}
	
	/**
	 * Stores the caller's list itself, so later changes made through that reference show up in
	 * getBusinessRules.
	 */
	public MockRuleSet(List<? extends BusinessRule> list) {
		this.businessRules = list;
	}
	
	@Override
	public int getVersion() {
		return version;
	}

	@Override
	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	@Override
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	@Override
	public boolean isActivated() {
		return activated;
	}

	@Override
	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	@Override
	public List<? extends BusinessRule> getBusinessRules() {
		return businessRules;
	}

	@Override
	public Map<String, BusinessRuleExtensionGroup> getRuleExtensions() {
		return ruleExtensions;
	}

	@Override
	public String getUuid() {
		return uuid;
	}

}
