package com.belvodex.ipb.policy.group.domain.participant.relationship;

/**
 * How an employee is paid; employee classifications list the constant names they accept.
 */
public enum PayType {
    SALARY, HOURLY
}
