/*
 * Maps three term codes to enum constants and back; each code string equals its constant name, and
 * fromCode scans values() in order.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanExtend
@CanInvoke
public enum TermType {
	ANNUAL("ANNUAL"),
	SHORT_TERM("SHORT_TERM"),
	GREATER_ANNUAL("GREATER_ANNUAL");

	private static final Logger log = LoggerFactory.getLogger(TermType.class);

	private final String code;

	TermType(String code) {
		this.code = code;
	}

	public String code() {
		return this.code;
	}

	/**
	 * The match is case-sensitive; an unknown or null code logs a warning and returns null, so
	 * callers must check for null.
	 */
	public static TermType fromCode(String code) {
		for (TermType termType : TermType.values()) {
			if (termType.code.equals(code)) {
				return termType;
			}
		}
		log.warn("No TermType with code: " + code);
		return null;
	}

}
