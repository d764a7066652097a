/*
 * Keeps a person's name parts as an embeddable value and builds a single display string from them.
 * The display string joins salutation, first, middle and last name and suffix in that fixed order,
 * skipping blank parts. The copy constructor gives a separate holder with the same parts.
 */
package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.apache.commons.lang3.StringUtils;

/**
 * A person's name: salutation, first, middle and last name, and suffix.
 */
@Embeddable
public class NameInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String salutation;
    private String firstName;
    private String middleName;
    private String lastName;
    private String suffix;
    private String otherName;

    public NameInfo() {
    }

    /** A copy of the given name. */
    public NameInfo(NameInfo nameInfo) {
        // The fields are read directly, so a null source throws a NullPointerException; sharing
        // the String references is enough because strings are immutable.
        this.salutation = nameInfo.salutation;
        this.firstName = nameInfo.firstName;
        this.middleName = nameInfo.middleName;
        this.lastName = nameInfo.lastName;
        this.suffix = nameInfo.suffix;
        this.otherName = nameInfo.otherName;
    }

    /** The filled parts of the name, space separated: "Mr John A Smith Jr". */
    public String getDisplayValue() {
        StringBuilder value = new StringBuilder();
        // Null or blank parts are skipped: salutation null, first name " John ", middle name "",
        // last name "Smith" gives "John Smith".
        for (String part : new String[] { salutation, firstName, middleName, lastName, suffix }) {
            if (StringUtils.isNotBlank(part)) {
                // The separator is added only once something is already in the builder, so the
                // result has no leading or trailing space, and each part is trimmed.
                value.append(value.length() == 0 ? "" : " ").append(part.trim());
            }
        }
        // Gives an empty string, not null, when every part is blank.
        return value.toString();
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }
}
