/*
 * Persistent user record in S_PRINCIPAL with single-table inheritance: subclasses share the table,
 * and the DTYPE column tells them apart, USER marking this class. The unique login name is also
 * what getLoginName and getIdentifier return. Agency codes live in a side table, loaded eagerly in
 * list order. The transient fields hold session state that is never saved and is back to its
 * defaults whenever a profile is loaded. getLocale and getUserTimeZone turn the stored strings
 * into platform objects, falling back to the JVM defaults.
 */
package com.belvodex.ipb.base.parties.domain;

import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.faces.model.SelectItem;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorValue;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A user of the application (a principal): the login name, the person, the agency the user works for, the
 * agencies whose data the user may see, and the preferred language, country and time zone. The session keeps
 * the user's current language choice and, for agents, the agency codes the user may act for.
 */
@Entity
@Table(name = "S_PRINCIPAL")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE")
@DiscriminatorValue("USER")
public class UserProfile extends BaseEntity implements Identifiable, User {

    private static final long serialVersionUID = 1L;

    /** The login name. */
    @Column(unique = true, nullable = false)
    private String name;

    private String firstName;

    private String lastName;

    private String domain;

    private String agencyNumber;

    /**
     * Primitive, so a new profile starts as not a system user.
     */
    private boolean systemUserInd;

    /** Whether the user sees only the data of the agencies assigned to the profile. */
    private Boolean restrictAccess;

    private String localeLanguage;

    private String localeCountry;

    private String localeTimeZone;

    /**
     * Stored in S_PRINCIPAL_AGENCIES, one row per code keyed by S_PRINCIPAL_ID, with indexx
     * keeping each code's list position; eager fetching loads the codes together with the profile.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "S_PRINCIPAL_AGENCIES", joinColumns = @JoinColumn(name = "S_PRINCIPAL_ID"))
    @Column(name = "agencyCd")
    @OrderColumn(name = "indexx")
    private List<String> profileAgencyLocations = new ArrayList<String>();

    /**
     * Boolean, so null means not yet set; like the fields below, it is never saved.
     */
    @Transient
    private Boolean isAgent;

    @Transient
    private String parentAgencyNumber;

    @Transient
    private List<String> availableBrokerAgencyCodes;

    @Transient
    private String selectedLanguage;

    /**
     * The options offered for selectedLanguage; this class only holds the list it is given.
     */
    @Transient
    private List<SelectItem> languageList;

    /**
     * Primitive and transient, so it is false on every profile loaded from the database until set.
     */
    @Transient
    private boolean loggedInd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same field as getName: the login and the name are one value.
     */
    public String getLoginName() {
        return name;
    }

    @Override
    public String getIdentifier() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAgencyNumber() {
        return agencyNumber;
    }

    public void setAgencyNumber(String agencyNumber) {
        this.agencyNumber = agencyNumber;
    }

    public boolean isSystemUserInd() {
        return systemUserInd;
    }

    public void setSystemUserInd(boolean systemUserInd) {
        this.systemUserInd = systemUserInd;
    }

    public Boolean getRestrictAccess() {
        return restrictAccess;
    }

    public void setRestrictAccess(Boolean restrictAccess) {
        this.restrictAccess = restrictAccess;
    }

    public String getLocaleLanguage() {
        return localeLanguage;
    }

    public void setLocaleLanguage(String localeLanguage) {
        this.localeLanguage = localeLanguage;
    }

    public String getLocaleCountry() {
        return localeCountry;
    }

    public void setLocaleCountry(String localeCountry) {
        this.localeCountry = localeCountry;
    }

    public String getLocaleTimeZone() {
        return localeTimeZone;
    }

    public void setLocaleTimeZone(String localeTimeZone) {
        this.localeTimeZone = localeTimeZone;
    }

    /** The preferred locale, or the default locale when the profile names no language. */
    public Locale getLocale() {
        if (localeLanguage == null) {
            return Locale.getDefault();
        }
        // Example: language fr with country CA gives fr_CA; fr with no country gives plain fr; a
        // country without a language is ignored.
        return localeCountry == null ? new Locale(localeLanguage) : new Locale(localeLanguage, localeCountry);
    }

    /** The preferred time zone, or the default time zone when the profile names none. */
    public TimeZone getUserTimeZone() {
        // An ID such as Europe/Paris gives that zone; an ID the platform does not know does not
        // fail, because TimeZone.getTimeZone falls back to GMT.
        return localeTimeZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(localeTimeZone);
    }

    public List<String> getProfileAgencyLocations() {
        // Returns the live list, so changing it changes the collection that is saved.
        return profileAgencyLocations;
    }

    public void setProfileAgencyLocations(List<String> profileAgencyLocations) {
        // Replaces the whole list; its order becomes the stored order.
        this.profileAgencyLocations = profileAgencyLocations;
    }

    public Boolean getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Boolean isAgent) {
        this.isAgent = isAgent;
    }

    public String getParentAgencyNumber() {
        return parentAgencyNumber;
    }

    public void setParentAgencyNumber(String parentAgencyNumber) {
        this.parentAgencyNumber = parentAgencyNumber;
    }

    public List<String> getAvailableBrokerAgencyCodes() {
        return availableBrokerAgencyCodes;
    }

    public void setAvailableBrokerAgencyCodes(List<String> availableBrokerAgencyCodes) {
        this.availableBrokerAgencyCodes = availableBrokerAgencyCodes;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public List<SelectItem> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<SelectItem> languageList) {
        this.languageList = languageList;
    }

    public boolean isLoggedInd() {
        return loggedInd;
    }

    public void setLoggedInd(boolean loggedInd) {
        this.loggedInd = loggedInd;
    }
}
