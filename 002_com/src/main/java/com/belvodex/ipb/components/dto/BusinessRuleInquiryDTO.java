/*
 * Holds the descriptive data of one rule: its expressions, target, version, description and
 * validity dates, as mutable fields with getters and setters. The longer of the two constructors
 * delegates to the shorter and then adds the expiration date, so every other field is assigned in
 * one place.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

@CanInvoke
public class BusinessRuleInquiryDTO {
    private String name;
    private String assertionExpression;
    private String conditionExpression;
    private String defaultValueExpression;
    private String appliedTo;
    /**
     * Boxed Integer, so a version can be passed as null, and nothing here checks its range.
     */
    private Integer version;
    private String description;
    /**
     * Date objects are kept by reference, not copied, so mutating a Date that was passed in or
     * returned by a getter also changes the value held here.
     */
    private Date effective;
    /**
     * Stays null when the eight-argument constructor is used; only the nine-argument constructor
     * or setExpiration fills it.
     */
    private Date expiration;

    public BusinessRuleInquiryDTO(String name, String assertionExpression, String conditionExpression,
                                  String defaultValueExpression, String appliedTo, Integer version,
                                  String description, Date effective) {
        super();
        this.name = name;
        this.assertionExpression = assertionExpression;
        this.conditionExpression = conditionExpression;
        this.defaultValueExpression = defaultValueExpression;
        this.appliedTo = appliedTo;
        this.version = version;
        this.description = description;
        this.effective = effective;
    }

    public BusinessRuleInquiryDTO(String name, String assertionExpression, String conditionExpression,
                                  String defaultValueExpression, String appliedTo, Integer version,
                                  String description, Date effective,
                                  Date expiration) {
        // Delegating first keeps the assignment of the eight shared fields in a single
        // constructor. Expiration is set afterwards because this() must be the first statement.
        this(name, assertionExpression, conditionExpression, defaultValueExpression, appliedTo, version,
                description, effective);
        this.expiration = expiration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssertionExpression() {
        return assertionExpression;
    }

    public void setAssertionExpression(String assertionExpression) {
        this.assertionExpression = assertionExpression;
    }

    public String getConditionExpression() {
        return conditionExpression;
    }

    public void setConditionExpression(String conditionExpression) {
        this.conditionExpression = conditionExpression;
    }

    public String getDefaultValueExpression() {
        return defaultValueExpression;
    }

    public void setDefaultValueExpression(String defaultValueExpression) {
        this.defaultValueExpression = defaultValueExpression;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getAppliedTo() {
        return appliedTo;
    }

    public void setAppliedTo(String appliedTo) {
        this.appliedTo = appliedTo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getEffective() {
        return effective;
    }

    public void setEffective(Date effective) {
        this.effective = effective;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }
}
