/*
 * Stores a person party as a JPA entity of the GeneralPartyInfoEntity hierarchy, with rows of this
 * subtype marked by the discriminator value "Person". The fields are persisted as declared: the
 * name as embedded columns, the birth date as a date only, and the two enums by constant name.
 * getAge derives the age from dateOfBirth and the current clock on each call and stores nothing.
 * getAgeDisplay returns the same value.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.NameInfo;

import java.util.Calendar;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A party that is a person: name, birth date, marital status, gender, occupation and role.
 */
@Entity
@DiscriminatorValue("Person")
public class PersonInfoEntity extends GeneralPartyInfoEntity {

    private static final long serialVersionUID = 1L;

    /** The marital statuses of a person. */
    public enum MaritalStatus {
        /**
         * Persisted by constant name, not by description, so renaming a constant changes what is
         * written and stops older rows from mapping. The description is display text only.
         */
        single("Single"), married("Married"), divorced("Divorced"), widowed("Widowed");

        private final String description;

        MaritalStatus(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    /** The genders of a person. */
    public enum Gender {
        /**
         * Stored by name, as "male" or "female", in a 10-character column.
         */
        male, female
    }

    /**
     * NameInfo's own columns are stored with the party instead of in a table of their own.
     */
    @Embedded
    private NameInfo nameInfo;

    /**
     * Only the calendar date is kept, so any time of day set here is dropped on persist.
     */
    @Temporal(TemporalType.DATE)
    private Date dateOfBirth;

    /**
     * The column holds the constant name, and the longest name, "divorced" or "widowed", fits
     * within 20 characters.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 20)
    private MaritalStatus maritalStatusCd;

    @Enumerated(EnumType.STRING)
    @Column(length = 10)
    private Gender gender;

    @Column(length = 20)
    private String contactRoleCd;

    @Column(length = 20)
    private String occupationCd;

    @Column(length = 255)
    private String occupationDesc;

    public NameInfo getNameInfo() {
        return nameInfo;
    }

    public void setNameInfo(NameInfo nameInfo) {
        this.nameInfo = nameInfo;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /** The age in whole years today, or null without a birth date. */
    public Integer getAge() {
        if (dateOfBirth == null) {
            return null;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(dateOfBirth);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The birthday counts as not yet reached when the current month is earlier, or when it is
        // the same month and an earlier day. Someone born on 29 February is one year short on 28
        // February of a non-leap year and reaches the new age on 1 March.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                        && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** The age shown for the person: the age today. */
    public Integer getAgeDisplay() {
        return getAge();
    }

    public MaritalStatus getMaritalStatusCd() {
        return maritalStatusCd;
    }

    public void setMaritalStatusCd(MaritalStatus maritalStatusCd) {
        this.maritalStatusCd = maritalStatusCd;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getContactRoleCd() {
        return contactRoleCd;
    }

    public void setContactRoleCd(String contactRoleCd) {
        this.contactRoleCd = contactRoleCd;
    }

    public String getOccupationCd() {
        return occupationCd;
    }

    public void setOccupationCd(String occupationCd) {
        this.occupationCd = occupationCd;
    }

    public String getOccupationDesc() {
        return occupationDesc;
    }

    public void setOccupationDesc(String occupationDesc) {
        this.occupationDesc = occupationDesc;
    }
}
