/*
 * Stores one policy form's answers as a JPA entity: many nullable columns for parties, addresses,
 * dwellings, businesses, farms, vehicles and coverage options, plus a map of extended fields held
 * in separate rows, keyed by code and joined on Form_ID. Most getters and setters read or assign
 * their field directly. The six getters of the scale-2 columns round the stored BigDecimal to
 * Money.MONEY_SCALE with HALF_UP and write the result back. The setters from setAdbEndorsement
 * onward, and both additionalFields accessors, hand the entity, the new value and a join-point
 * part built in the static initializer to static advice methods. The longer advice bodies spell
 * out the notification in full: when the entity's property-change support has listeners, they look
 * up the old value, derive the property name from the setter's name, fire the change and only then
 * write the field.
 */
package com.belvodex.ipb.policy.domain;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.belvodex.ipb.components.domain.ExtendedField;
import com.belvodex.ipb.components.services.FieldsExtender;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.aspects.PropertySupportAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Entity
@CanExtend
@CanInvoke
public class FormEntity extends Form implements ComponentInfo, FieldsExtender {
    /**
     * Fixed version number for Java serialization. Previously serialized instances deserialize
     * only against a class carrying the same number, so change it only when the serialized form is
     * meant to break.
     */
    private static final long serialVersionUID = 1L;

    public static final String FK_NAME_EX = "Form_ID"; //Must be the same as @OneToMany>@JoinColumn>name



    /**
     * Embedded value, so its properties become columns in this form's own row rather than a
     * separate table. The field starts null on a new instance, and getInstanceMetadata fills it on
     * first read.
     */
    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

    @Column(length = 1024)
    private String interest;

    @Column(length = 1024)
    private String nameOfPersonOrOrganization;

    @Column(length = 1024)
    private String address;

    @Column(length = 1024)
    private String nameInsured;

    @Column(length = 1024)
    private String typeOfBusiness;

    /**
     * From here on, fields without annotations take the default column mapping. Their setters
     * store the argument exactly as given, with no trimming, validation or null check.
     */
    private String name;

    private String streetAddress;

    private String unitNum;

    private String city;

    private String stateProvCd;

    private String locationNum;

    /**
     * Boxed Integer and Boolean fields allow null as a third state beside a number or true and
     * false. Callers that unbox them into int or boolean must check for null first, or they get a
     * NullPointerException.
     */
    private Integer familyNum;

    private Boolean precInflationGuard;

    /**
     * Precision 19 with scale 2 leaves 17 digits before the point and 2 after. For example, 12.50
     * fits exactly, while 12.505 has one fractional digit more than the column keeps. The getter
     * rescales on read, but the setter stores the raw value.
     */
    @Column(precision = 19, scale = 2)
    private BigDecimal inflationGuardPercentage;

    private Integer yearBuilt;

    private Boolean dwellHasCenHeatInd;

    private Boolean leadSafeCertificateInd;

    private Boolean conductPrimaryResidenceInd;

    private Boolean conductPersonResidenceInd;

    private String description;

    private String otherDescription;

    /**
     * No precision or scale is declared, so the provider's default BigDecimal mapping applies. Its
     * getter returns the value as stored, without the setScale step that the scale-2 columns get.
     */
    private BigDecimal limitedAmount;

    @Column(precision = 19, scale = 2)
    private BigDecimal precOrdinOrLawPerc;

    /**
     * Both identity-theft amounts use the same scale-2 column shape, and their getters apply the
     * same write-back rounding.
     */
    @Column(precision = 19, scale = 2)
    private BigDecimal precIdentityTheftLimit;

    @Column(precision = 19, scale = 2)
    private BigDecimal precIdentityTheftDed;

    private BigDecimal liabLimit;

    private Boolean collPerAppInd;

    private String makeOrModel;

    private String serNum;

    private String entityType;

    private Integer busOccup;

    private Boolean newBusInd;

    private BigDecimal grossAnnRecpt;

    private Integer numOfVisitors;

    private BigDecimal offPremIncProCov;

    private BigDecimal offPremProLimit;

    private BigDecimal prodComOperHazLiabLimit;

    private BigDecimal allOthBusLiabLimit;


    private BigDecimal medPayLimit;

    private Integer numOfVeh;

    private BigDecimal buildAddAndAltLimit;

    private BigDecimal incInLimitOfLiab;

    private BigDecimal totalLimitOfLiab;

    private Integer numOfPerson;

    private String location;

    /**
     * Scale-2 column. getLimitAmt rounds the held value in place, but setLimitAmt assigns
     * directly, so a freshly set value keeps the caller's scale until its first read.
     */
    @Column(precision = 19, scale = 2)
    private BigDecimal limitAmt;

    private String farmBusExcept;

    private BigDecimal totalAcreageFlatCharge;

    private Boolean farmBusInd;

    private String farmBusTypes;

    private Integer totalAcreage;

    private String endorsementName;

    /**
     * Kept at whatever scale it was set or loaded with; nothing in this class rounds it.
     */
    private BigDecimal premium;

    private String countryCd;

    private String postalCode;

    private String addressLine1;

    private String addressLine2;

    private String addressLine3;

    private String county;

    private String make;

    private String model;

    private Integer year;

    private String vin;

    private String manufacturer;

    private String hin;

    private String nameOfDriver;

    private String breedOfDog;

    private Integer numberOfPersons;

    private String namedInsured;

    private String businessDescription;

    private String nameOfBusiness;

    /**
     * This field's setter and the setter of each field declared after it, down to extTowingLabor,
     * route through a PropertySupportAdvice call, as does setAdditionalFields. Every other setter
     * in the class assigns its field directly.
     */
    private Boolean adbEndorsement;
    
    private String excludedDriver;
    
    /**
     * Widened to 1024 characters, like aceppEquipDesc and miscTypeMotorhomes below.
     */
    @Column(length = 1024)
    private String aceppType;

    private BigDecimal aceppCov;

    @Column(length = 1024)
    private String aceppEquipDesc;
    
    /**
     * This is the only scale-2 column whose setter is advised, and getDeductible still rounds it
     * on read.
     */
    @Column(precision = 19, scale = 2)
    private BigDecimal deductible;

    /**
     * This field is separate from the Boolean diminishingDed and the Integer dimiDeductAmount
     * below. The three have their own columns and setters, and none is derived from another.
     */
    private BigDecimal diminishingDeductible;
    
    private Boolean leaseGap;

    private Boolean loanCov;

    private Boolean repCost;

    /**
     * Distinct from the Integer airbagRepCoverage further down; the class keeps both and never
     * copies one into the other.
     */
    private BigDecimal extraLockoutAirBagRep;

    private BigDecimal armour;

    /**
     * extendedTowingLabor is a BigDecimal, while extTowingLabor below is an Integer. They are
     * separate columns, and setting one leaves the other unchanged.
     */
    private BigDecimal extendedTowingLabor;

    private Boolean permissiveUserBuyback;

    private Boolean diminishingDed;

    private Boolean extendedNonOwnedCov;

    private Boolean extendNonOwnedCovLivery;

    /**
     * glass holds a BigDecimal and glassAmount an Integer; they are independent columns with
     * independent setters.
     */
    private BigDecimal glass;

    private Boolean collDamageWaiver;

    private Boolean limitedMexicoCov;

    @Column(length = 1024)
    private String miscTypeMotorhomes;

    private Integer tripInterExpense;

    private Integer dimiDeductAmount;

    private Integer glassAmount;

    private Integer airbagRepCoverage;

    private Integer extTowingLabor;

    private BigDecimal otherStrInLimit;

    private String descOfInStru;

    private BigDecimal otherStrLimit;

    private String descOfStru;

    /**
     * TIMESTAMP keeps the time of day as well as the date. The getter returns, and the setter
     * stores, the same mutable Date reference, so changing that Date after either call also
     * changes this field.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date rateEffectiveDate;

    /**
     * Nullable flag with its own setter. Setting rateEffectiveDate does not touch it, and setting
     * it does not touch rateEffectiveDate.
     */
    private Boolean rateEffectiveDateOverriddenInd;

    /**
     * Extended fields live in their own rows, and each row carries this form's key in column
     * Form_ID. Map keys come from each ExtendedField's extendedFieldCd, so the map cannot hold two
     * fields with the same code. A key that differs from its field's code does not survive a
     * reload. Cascade ALL carries persist, merge and remove from the form to its fields, and EAGER
     * loads them together with the form.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME_EX)
    @MapKey(name = "extendedFieldCd")
    private Map<String, ExtendedField> additionalFields;

    public BigDecimal getOtherStrInLimit() {
		return otherStrInLimit;
	}

	/**
	 * Plain assignment with no property-change event, unlike the advised setters further down.
	 */
	public void setOtherStrInLimit(BigDecimal otherStrInLimit) {
		this.otherStrInLimit = otherStrInLimit;
	}

	public String getDescOfInStru() {
		return descOfInStru;
	}

	public void setDescOfInStru(String descOfInStru) {
		this.descOfInStru = descOfInStru;
	}

	public BigDecimal getOtherStrLimit() {
		return otherStrLimit;
	}

	public void setOtherStrLimit(BigDecimal otherStrLimit) {
		this.otherStrLimit = otherStrLimit;
	}

	public String getDescOfStru() {
		return descOfStru;
	}

	public void setDescOfStru(String descOfStru) {
		this.descOfStru = descOfStru;
	}

	@Override
    public ComponentInstanceMetadata getInstanceMetadata() {
        // Never returns null. A missing value is replaced by a new, empty
        // ComponentInstanceMetadata that stays in the field, so repeated calls return the same
        // object and changes made through it are kept.
        if (instanceMetadata == null) {
            instanceMetadata = new ComponentInstanceMetadata();
        }
        return instanceMetadata;
    }

    /**
     * Accepts null. The next getInstanceMetadata call then creates a fresh empty instance, so a
     * cleared value reads back as empty rather than null.
     */
    @Override
    public void setInstanceMetadata(ComponentInstanceMetadata instanceMetadata) {
        this.instanceMetadata = instanceMetadata;
    }

    public Date getRateEffectiveDate() {
        return rateEffectiveDate;
    }

    public void setRateEffectiveDate(Date rateEffectiveDate) {
        this.rateEffectiveDate = rateEffectiveDate;
    }

    public Boolean getRateEffectiveDateOverriddenInd() {
        return rateEffectiveDateOverriddenInd;
    }

    public void setRateEffectiveDateOverriddenInd(Boolean rateEffectiveDateOverriddenInd) {
        this.rateEffectiveDateOverriddenInd = rateEffectiveDateOverriddenInd;
    }


    public String getInterest() {
        return interest;
    }


    public void setInterest(String interest) {
        this.interest = interest;
    }


    public String getNameOfPersonOrOrganization() {
        return nameOfPersonOrOrganization;
    }


    public void setNameOfPersonOrOrganization(String nameOfPersonOrOrganization) {
        this.nameOfPersonOrOrganization = nameOfPersonOrOrganization;
    }


    public String getAddress() {
        return address;
    }


    public void setAddress(String address) {
        this.address = address;
    }


    public String getNameInsured() {
        return nameInsured;
    }


    public void setNameInsured(String nameInsured) {
        this.nameInsured = nameInsured;
    }


    public String getTypeOfBusiness() {
        return typeOfBusiness;
    }


    public void setTypeOfBusiness(String typeOfBusiness) {
        this.typeOfBusiness = typeOfBusiness;
    }


    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getStreetAddress() {
        return streetAddress;
    }


    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }


    public String getUnitNum() {
        return unitNum;
    }


    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }


    public String getCity() {
        return city;
    }


    public void setCity(String city) {
        this.city = city;
    }


    public String getStateProvCd() {
        return stateProvCd;
    }


    public void setStateProvCd(String stateProvCd) {
        this.stateProvCd = stateProvCd;
    }


    public String getLocationNum() {
        return locationNum;
    }


    public void setLocationNum(String locationNum) {
        this.locationNum = locationNum;
    }


    public Integer getFamilyNum() {
        return familyNum;
    }


    public void setFamilyNum(Integer familyNum) {
        this.familyNum = familyNum;
    }


    public Boolean getPrecInflationGuard() {
        return precInflationGuard;
    }


    public void setPrecInflationGuard(Boolean precInflationGuard) {
        this.precInflationGuard = precInflationGuard;
    }


    public BigDecimal getInflationGuardPercentage() {
        // Rounds in place: the field is replaced by its setScale result. With MONEY_SCALE at 2, a
        // stored 3.456 reads back as 3.46 and stays 3.46 afterwards. HALF_UP never throws here,
        // unlike RoundingMode.UNNECESSARY, and null is returned untouched.
        if (inflationGuardPercentage != null) {
            inflationGuardPercentage = inflationGuardPercentage.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return inflationGuardPercentage;
    }


    public void setInflationGuardPercentage(BigDecimal inflationGuardPercentage) {
        this.inflationGuardPercentage = inflationGuardPercentage;
    }


    public Integer getYearBuilt() {
        return yearBuilt;
    }


    public void setYearBuilt(Integer yearBuilt) {
        this.yearBuilt = yearBuilt;
    }


    public Boolean getDwellHasCenHeatInd() {
        return dwellHasCenHeatInd;
    }


    public void setDwellHasCenHeatInd(Boolean dwellHasCenHeatInd) {
        this.dwellHasCenHeatInd = dwellHasCenHeatInd;
    }


    public Boolean getLeadSafeCertificateInd() {
        return leadSafeCertificateInd;
    }


    public void setLeadSafeCertificateInd(Boolean leadSafeCertificateInd) {
        this.leadSafeCertificateInd = leadSafeCertificateInd;
    }


    public Boolean getConductPrimaryResidenceInd() {
        return conductPrimaryResidenceInd;
    }


    public void setConductPrimaryResidenceInd(Boolean conductPrimaryResidenceInd) {
        this.conductPrimaryResidenceInd = conductPrimaryResidenceInd;
    }


    public Boolean getConductPersonResidenceInd() {
        return conductPersonResidenceInd;
    }


    public void setConductPersonResidenceInd(Boolean conductPersonResidenceInd) {
        this.conductPersonResidenceInd = conductPersonResidenceInd;
    }



    public String getDescription() {
        return description;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Returns the field without rounding. The Money annotation is the only thing marking it as an
     * amount, unlike the six scale-2 getters, which call setScale themselves.
     */
    @com.belvodex.ipb.base.annotations.Money
    public BigDecimal getLimitedAmount() {
        return limitedAmount;
    }


    public void setLimitedAmount(BigDecimal limitedAmount) {
        this.limitedAmount = limitedAmount;
    }


    public String getOtherDescription() {
        return otherDescription;
    }


    public void setOtherDescription(String otherDescription) {
        this.otherDescription = otherDescription;
    }


    public BigDecimal getPrecOrdinOrLawPerc() {
        // Same in-place rounding. At scale 2, HALF_UP turns 2.125 into 2.13 and 2.124 into 2.12,
        // and the rounded value replaces the field for every later read.
        if (precOrdinOrLawPerc != null) {
            precOrdinOrLawPerc = precOrdinOrLawPerc.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return precOrdinOrLawPerc;
    }


    public void setPrecOrdinOrLawPerc(BigDecimal precOrdinOrLawPerc) {
        this.precOrdinOrLawPerc = precOrdinOrLawPerc;
    }


    public BigDecimal getPrecIdentityTheftLimit() {
        // Rounding can also add digits: at scale 2, a limit stored as 500 becomes 500.00.
        // compareTo treats that as equal to 500, but BigDecimal.equals does not, because equals
        // also compares scale.
        if (precIdentityTheftLimit != null) {
            precIdentityTheftLimit = precIdentityTheftLimit.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return precIdentityTheftLimit;
    }


    public void setPrecIdentityTheftLimit(BigDecimal precIdentityTheftLimit) {
        this.precIdentityTheftLimit = precIdentityTheftLimit;
    }


    public BigDecimal getPrecIdentityTheftDed() {
        // Rescaled and written back on each read. Once rounded, further reads leave it unchanged,
        // since setScale to its current scale gives an equal value.
        if (precIdentityTheftDed != null) {
            precIdentityTheftDed = precIdentityTheftDed.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return precIdentityTheftDed;
    }


    public void setPrecIdentityTheftDed(BigDecimal precIdentityTheftDed) {
        this.precIdentityTheftDed = precIdentityTheftDed;
    }


    public BigDecimal getLiabLimit() {
        return liabLimit;
    }


    public void setLiabLimit(BigDecimal liabLimit) {
        this.liabLimit = liabLimit;
    }


    public Boolean getCollPerAppInd() {
        return collPerAppInd;
    }


    public void setCollPerAppInd(Boolean collPerAppInd) {
        this.collPerAppInd = collPerAppInd;
    }


    public String getMakeOrModel() {
        return makeOrModel;
    }


    public void setMakeOrModel(String makeOrModel) {
        this.makeOrModel = makeOrModel;
    }


    public String getSerNum() {
        return serNum;
    }


    public void setSerNum(String serNum) {
        this.serNum = serNum;
    }


    public String getEntityType() {
        return entityType;
    }


    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }


    public Integer getBusOccup() {
        return busOccup;
    }


    public void setBusOccup(Integer busOccup) {
        this.busOccup = busOccup;
    }


    public Boolean getNewBusInd() {
        return newBusInd;
    }


    public void setNewBusInd(Boolean newBusInd) {
        this.newBusInd = newBusInd;
    }


    public BigDecimal getGrossAnnRecpt() {
        return grossAnnRecpt;
    }


    public void setGrossAnnRecpt(BigDecimal grossAnnRecpt) {
        this.grossAnnRecpt = grossAnnRecpt;
    }


    public Integer getNumOfVisitors() {
        return numOfVisitors;
    }


    public void setNumOfVisitors(Integer numOfVisitors) {
        this.numOfVisitors = numOfVisitors;
    }


    public BigDecimal getOffPremIncProCov() {
        return offPremIncProCov;
    }


    public void setOffPremIncProCov(BigDecimal offPremIncProCov) {
        this.offPremIncProCov = offPremIncProCov;
    }


    public BigDecimal getOffPremProLimit() {
        return offPremProLimit;
    }


    public void setOffPremProLimit(BigDecimal offPremProLimit) {
        this.offPremProLimit = offPremProLimit;
    }


    public BigDecimal getProdComOperHazLiabLimit() {
        return prodComOperHazLiabLimit;
    }


    public void setProdComOperHazLiabLimit(BigDecimal prodComOperHazLiabLimit) {
        this.prodComOperHazLiabLimit = prodComOperHazLiabLimit;
    }


    public BigDecimal getAllOthBusLiabLimit() {
        return allOthBusLiabLimit;
    }


    public void setAllOthBusLiabLimit(BigDecimal allOthBusLiabLimit) {
        this.allOthBusLiabLimit = allOthBusLiabLimit;
    }


    public BigDecimal getMedPayLimit() {
        return medPayLimit;
    }


    public void setMedPayLimit(BigDecimal medPayLimit) {
        this.medPayLimit = medPayLimit;
    }


    public Integer getNumOfVeh() {
        return numOfVeh;
    }


    public void setNumOfVeh(Integer numOfVeh) {
        this.numOfVeh = numOfVeh;
    }


    public BigDecimal getBuildAddAndAltLimit() {
        return buildAddAndAltLimit;
    }


    public void setBuildAddAndAltLimit(BigDecimal buildAddAndAltLimit) {
        this.buildAddAndAltLimit = buildAddAndAltLimit;
    }


    public BigDecimal getIncInLimitOfLiab() {
        return incInLimitOfLiab;
    }


    public void setIncInLimitOfLiab(BigDecimal incInLimitOfLiab) {
        this.incInLimitOfLiab = incInLimitOfLiab;
    }


    public BigDecimal getTotalLimitOfLiab() {
        return totalLimitOfLiab;
    }


    public void setTotalLimitOfLiab(BigDecimal totalLimitOfLiab) {
        this.totalLimitOfLiab = totalLimitOfLiab;
    }


    public Integer getNumOfPerson() {
        return numOfPerson;
    }


    public void setNumOfPerson(Integer numOfPerson) {
        this.numOfPerson = numOfPerson;
    }


    public String getLocation() {
        return location;
    }


    public void setLocation(String location) {
        this.location = location;
    }


    public BigDecimal getLimitAmt() {
        // HALF_UP rounds ties away from zero, so at scale 2 a stored -1.005 becomes -1.01, not
        // -1.00, and the field keeps the rounded value.
        if (limitAmt != null) {
            limitAmt = limitAmt.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return limitAmt;
    }


    public void setLimitAmt(BigDecimal limitAmt) {
        this.limitAmt = limitAmt;
    }


    public String getFarmBusExcept() {
        return farmBusExcept;
    }


    public void setFarmBusExcept(String farmBusExcept) {
        this.farmBusExcept = farmBusExcept;
    }


    public BigDecimal getTotalAcreageFlatCharge() {
        return totalAcreageFlatCharge;
    }


    public void setTotalAcreageFlatCharge(BigDecimal totalAcreageFlatCharge) {
        this.totalAcreageFlatCharge = totalAcreageFlatCharge;
    }


    public Boolean getFarmBusInd() {
        return farmBusInd;
    }


    public void setFarmBusInd(Boolean farmBusInd) {
        this.farmBusInd = farmBusInd;
    }


    public String getFarmBusTypes() {
        return farmBusTypes;
    }


    public void setFarmBusTypes(String farmBusTypes) {
        this.farmBusTypes = farmBusTypes;
    }


    public Integer getTotalAcreage() {
        return totalAcreage;
    }


    public void setTotalAcreage(Integer totalAcreage) {
        this.totalAcreage = totalAcreage;
    }


    public String getEndorsementName() {
        return endorsementName;
    }

    public void setEndorsementName(String endorsementName) {
        this.endorsementName = endorsementName;
    }


    public BigDecimal getPremium() {
        return premium;
    }


    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }


    public String getCountryCd() {
        return countryCd;
    }


    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }


    public String getPostalCode() {
        return postalCode;
    }


    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }


    public String getAddressLine1() {
        return addressLine1;
    }


    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }


    public String getAddressLine2() {
        return addressLine2;
    }


    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }


    public String getAddressLine3() {
        return addressLine3;
    }


    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }


    public String getCounty() {
        return county;
    }


    public void setCounty(String county) {
        this.county = county;
    }


    public String getMake() {
        return make;
    }


    public void setMake(String make) {
        this.make = make;
    }


    public String getModel() {
        return model;
    }


    public void setModel(String model) {
        this.model = model;
    }


    public Integer getYear() {
        return year;
    }


    public void setYear(Integer year) {
        this.year = year;
    }


    public String getVin() {
        return vin;
    }


    public void setVin(String vin) {
        this.vin = vin;
    }


    public String getManufacturer() {
        return manufacturer;
    }


    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }


    public String getHin() {
        return hin;
    }


    public void setHin(String hin) {
        this.hin = hin;
    }


    public String getNameOfDriver() {
        return nameOfDriver;
    }


    public void setNameOfDriver(String nameOfDriver) {
        this.nameOfDriver = nameOfDriver;
    }


    public String getBreedOfDog() {
        return breedOfDog;
    }


    public void setBreedOfDog(String breedOfDog) {
        this.breedOfDog = breedOfDog;
    }


    public Integer getNumberOfPersons() {
        return numberOfPersons;
    }


    public void setNumberOfPersons(Integer numberOfPersons) {
        this.numberOfPersons = numberOfPersons;
    }


    public String getNamedInsured() {
        return namedInsured;
    }


    public void setNamedInsured(String namedInsured) {
        this.namedInsured = namedInsured;
    }


    public String getBusinessDescription() {
        return businessDescription;
    }


    public void setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
    }


    public String getNameOfBusiness() {
        return nameOfBusiness;
    }


    public void setNameOfBusiness(String nameOfBusiness) {
        this.nameOfBusiness = nameOfBusiness;
    }


    public Boolean getAdbEndorsement() {
        return adbEndorsement;
    }


    /**
     * There is one static join-point part per advised accessor, twenty-eight in all, numbered 78
     * to 105. ajc$preClinit assigns each of them exactly once during class initialization, and
     * each accessor below passes its own part to the advice. The full advice bodies turn a part's
     * signature name into the property name.
     */
    private static JoinPoint.StaticPart ajc$tjp_78;

    private static JoinPoint.StaticPart ajc$tjp_79;

    private static JoinPoint.StaticPart ajc$tjp_80;

    private static JoinPoint.StaticPart ajc$tjp_81;

    private static JoinPoint.StaticPart ajc$tjp_82;

    private static JoinPoint.StaticPart ajc$tjp_83;

    private static JoinPoint.StaticPart ajc$tjp_84;

    private static JoinPoint.StaticPart ajc$tjp_85;

    private static JoinPoint.StaticPart ajc$tjp_86;

    private static JoinPoint.StaticPart ajc$tjp_87;

    private static JoinPoint.StaticPart ajc$tjp_88;

    private static JoinPoint.StaticPart ajc$tjp_89;

    private static JoinPoint.StaticPart ajc$tjp_90;

    private static JoinPoint.StaticPart ajc$tjp_91;

    private static JoinPoint.StaticPart ajc$tjp_92;

    private static JoinPoint.StaticPart ajc$tjp_93;

    private static JoinPoint.StaticPart ajc$tjp_94;

    private static JoinPoint.StaticPart ajc$tjp_95;

    private static JoinPoint.StaticPart ajc$tjp_96;

    private static JoinPoint.StaticPart ajc$tjp_97;

    private static JoinPoint.StaticPart ajc$tjp_98;

    private static JoinPoint.StaticPart ajc$tjp_99;

    private static JoinPoint.StaticPart ajc$tjp_100;

    private static JoinPoint.StaticPart ajc$tjp_101;

    private static JoinPoint.StaticPart ajc$tjp_102;

    private static JoinPoint.StaticPart ajc$tjp_103;

    private static JoinPoint.StaticPart ajc$tjp_104;

    private static JoinPoint.StaticPart ajc$tjp_105;


    public void setAdbEndorsement(Boolean adbEndorsement) {
        // The entity goes in twice, as target and as observed object, and the value goes in twice,
        // as argument and as param. The closure is null, and ajc$tjp_78 holds setAdbEndorsement's
        // signature.
        setAdbEndorsement_aroundBody157$advice(this, adbEndorsement, PropertySupportAspect.aspectOf(), this,
                adbEndorsement, null, ajc$tjp_78);
    }


    public String getExcludedDriver() {
        return excludedDriver;
    }


    public void setExcludedDriver(String excludedDriver) {
        // ajc$tjp_79 is the part built from setExcludedDriver's signature. Handing over a
        // different part would give the advice another setter's name.
        setExcludedDriver_aroundBody159$advice(this, excludedDriver, PropertySupportAspect.aspectOf(), this,
                excludedDriver, null, ajc$tjp_79);
    }


    public String getAceppType() {
        return aceppType;
    }


    public void setAceppType(String aceppType) {
        // Same call shape for aceppType with ajc$tjp_80; the String is passed both as the typed
        // argument and as the Object param.
        setAceppType_aroundBody161$advice(this, aceppType, PropertySupportAspect.aspectOf(), this, aceppType, null,
                ajc$tjp_80);
    }


    public BigDecimal getAceppCov() {
        return aceppCov;
    }


    public void setAceppCov(BigDecimal aceppCov) {
        setAceppCov_aroundBody163$advice(this, aceppCov, PropertySupportAspect.aspectOf(), this, aceppCov, null,
                ajc$tjp_81);
    }


    public String getAceppEquipDesc() {
        return aceppEquipDesc;
    }


    public void setAceppEquipDesc(String aceppEquipDesc) {
        setAceppEquipDesc_aroundBody165$advice(this, aceppEquipDesc, PropertySupportAspect.aspectOf(), this,
                aceppEquipDesc, null, ajc$tjp_82);
    }


    public BigDecimal getDeductible() {
        if (deductible != null) {
            deductible = deductible.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return deductible;
    }


    public void setDeductible(BigDecimal deductible) {
        // Write path for deductible with ajc$tjp_83. No rounding happens here; it happens only in
        // getDeductible.
        setDeductible_aroundBody167$advice(this, deductible, PropertySupportAspect.aspectOf(), this, deductible, null,
                ajc$tjp_83);
    }


    public BigDecimal getDiminishingDeductible() {
        return diminishingDeductible;
    }


    public void setDiminishingDeductible(BigDecimal diminishingDeductible) {
        setDiminishingDeductible_aroundBody169$advice(this, diminishingDeductible, PropertySupportAspect.aspectOf(),
                this, diminishingDeductible, null, ajc$tjp_84);
    }


    public Boolean getLeaseGap() {
        return leaseGap;
    }


    public void setLeaseGap(Boolean leaseGap) {
        setLeaseGap_aroundBody171$advice(this, leaseGap, PropertySupportAspect.aspectOf(), this, leaseGap, null,
                ajc$tjp_85);
    }


    public Boolean getLoanCov() {
        return loanCov;
    }


    public void setLoanCov(Boolean loanCov) {
        setLoanCov_aroundBody173$advice(this, loanCov, PropertySupportAspect.aspectOf(), this, loanCov, null,
                ajc$tjp_86);
    }


    public Boolean getRepCost() {
        return repCost;
    }


    public void setRepCost(Boolean repCost) {
        setRepCost_aroundBody175$advice(this, repCost, PropertySupportAspect.aspectOf(), this, repCost, null,
                ajc$tjp_87);
    }


    public BigDecimal getExtraLockoutAirBagRep() {
        return extraLockoutAirBagRep;
    }


    public void setExtraLockoutAirBagRep(BigDecimal extraLockoutAirBagRep) {
        setExtraLockoutAirBagRep_aroundBody177$advice(this, extraLockoutAirBagRep, PropertySupportAspect.aspectOf(),
                this, extraLockoutAirBagRep, null, ajc$tjp_88);
    }


    public BigDecimal getArmour() {
        return armour;
    }


    public void setArmour(BigDecimal armour) {
        setArmour_aroundBody179$advice(this, armour, PropertySupportAspect.aspectOf(), this, armour, null,
                ajc$tjp_89);
    }


    public BigDecimal getExtendedTowingLabor() {
        return extendedTowingLabor;
    }


    public void setExtendedTowingLabor(BigDecimal extendedTowingLabor) {
        setExtendedTowingLabor_aroundBody181$advice(this, extendedTowingLabor, PropertySupportAspect.aspectOf(), this,
                extendedTowingLabor, null, ajc$tjp_90);
    }


    public Boolean getPermissiveUserBuyback() {
        return permissiveUserBuyback;
    }


    public void setPermissiveUserBuyback(Boolean permissiveUserBuyback) {
        setPermissiveUserBuyback_aroundBody183$advice(this, permissiveUserBuyback, PropertySupportAspect.aspectOf(),
                this, permissiveUserBuyback, null, ajc$tjp_91);
    }


    public Boolean getDiminishingDed() {
        return diminishingDed;
    }


    public void setDiminishingDed(Boolean diminishingDed) {
        setDiminishingDed_aroundBody185$advice(this, diminishingDed, PropertySupportAspect.aspectOf(), this,
                diminishingDed, null, ajc$tjp_92);
    }


    public Boolean getExtendedNonOwnedCov() {
        return extendedNonOwnedCov;
    }


    public void setExtendedNonOwnedCov(Boolean extendedNonOwnedCov) {
        setExtendedNonOwnedCov_aroundBody187$advice(this, extendedNonOwnedCov, PropertySupportAspect.aspectOf(), this,
                extendedNonOwnedCov, null, ajc$tjp_93);
    }


    public Boolean getExtendNonOwnedCovLivery() {
        return extendNonOwnedCovLivery;
    }


    public void setExtendNonOwnedCovLivery(Boolean extendNonOwnedCovLivery) {
        setExtendNonOwnedCovLivery_aroundBody189$advice(this, extendNonOwnedCovLivery,
                PropertySupportAspect.aspectOf(), this, extendNonOwnedCovLivery, null, ajc$tjp_94);
    }


    public BigDecimal getGlass() {
        return glass;
    }


    public void setGlass(BigDecimal glass) {
        // ajc$tjp_95 carries setGlass. The BigDecimal glass and the Integer glassAmount each have
        // their own part and their own advice method.
        setGlass_aroundBody191$advice(this, glass, PropertySupportAspect.aspectOf(), this, glass, null, ajc$tjp_95);
    }


    public Boolean getCollDamageWaiver() {
        return collDamageWaiver;
    }


    public void setCollDamageWaiver(Boolean collDamageWaiver) {
        setCollDamageWaiver_aroundBody193$advice(this, collDamageWaiver, PropertySupportAspect.aspectOf(), this,
                collDamageWaiver, null, ajc$tjp_96);
    }


    public Boolean getLimitedMexicoCov() {
        return limitedMexicoCov;
    }


    public void setLimitedMexicoCov(Boolean limitedMexicoCov) {
        setLimitedMexicoCov_aroundBody195$advice(this, limitedMexicoCov, PropertySupportAspect.aspectOf(), this,
                limitedMexicoCov, null, ajc$tjp_97);
    }


    public String getMiscTypeMotorhomes() {
        return miscTypeMotorhomes;
    }


    public void setMiscTypeMotorhomes(String miscTypeMotorhomes) {
        setMiscTypeMotorhomes_aroundBody197$advice(this, miscTypeMotorhomes, PropertySupportAspect.aspectOf(), this,
                miscTypeMotorhomes, null, ajc$tjp_98);
    }


    public Integer getTripInterExpense() {
        return tripInterExpense;
    }


    public void setTripInterExpense(Integer tripInterExpense) {
        setTripInterExpense_aroundBody199$advice(this, tripInterExpense, PropertySupportAspect.aspectOf(), this,
                tripInterExpense, null, ajc$tjp_99);
    }


    public Integer getDimiDeductAmount() {
        return dimiDeductAmount;
    }


    public void setDimiDeductAmount(Integer dimiDeductAmount) {
        setDimiDeductAmount_aroundBody201$advice(this, dimiDeductAmount, PropertySupportAspect.aspectOf(), this,
                dimiDeductAmount, null, ajc$tjp_100);
    }


    public Integer getGlassAmount() {
        return glassAmount;
    }


    public void setGlassAmount(Integer glassAmount) {
        setGlassAmount_aroundBody203$advice(this, glassAmount, PropertySupportAspect.aspectOf(), this, glassAmount,
                null, ajc$tjp_101);
    }


    public Integer getAirbagRepCoverage() {
        return airbagRepCoverage;
    }


    public void setAirbagRepCoverage(Integer airbagRepCoverage) {
        setAirbagRepCoverage_aroundBody205$advice(this, airbagRepCoverage, PropertySupportAspect.aspectOf(), this,
                airbagRepCoverage, null, ajc$tjp_102);
    }


    public Integer getExtTowingLabor() {
        return extTowingLabor;
    }


    public void setExtTowingLabor(Integer extTowingLabor) {
        setExtTowingLabor_aroundBody207$advice(this, extTowingLabor, PropertySupportAspect.aspectOf(), this,
                extTowingLabor, null, ajc$tjp_103);
    }


    public Map<String, ExtendedField> getAdditionalFields() {
        // Unlike the setters, this builds a full JoinPoint from ajc$tjp_104, with this entity as
        // both this and target. It returns the advice's result rather than reading the field
        // itself, so it need not be the Map instance held in the field.
        return getAdditionalFields_aroundBody209$advice(this, Factory.makeJP(ajc$tjp_104, this, this),
                PropertySupportAspect.aspectOf(), this, null, ajc$tjp_104);
    }


    public void setAdditionalFields(Map<String, ExtendedField> additionalFields) {
        // Replaces the whole map through the advice with ajc$tjp_105. Because the mapping cascades
        // ALL, entries of the new map are carried along when the form is persisted or merged.
        setAdditionalFields_aroundBody211$advice(this, additionalFields, PropertySupportAspect.aspectOf(), this,
                additionalFields, null, ajc$tjp_105);
    }


    /**
     * Bare field write on whichever FormEntity it is given. The advice below calls it with
     * observed, either after notifying listeners or directly.
     */
    private static final void setOtherStrInLimit_aroundBody0(FormEntity target, BigDecimal otherStrInLimit) {
        target.otherStrInLimit = otherStrInLimit;
    }


    // Notifies registered property listeners (if any) of the change, then stores the value.
    private static final void setOtherStrInLimit_aroundBody1$advice(FormEntity target, BigDecimal otherStrInLimit,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Both conditions read the observed entity's support object. If there is no support, or
        // its listener array is empty, control skips to the plain write at the end, so no old
        // value is fetched and no event fires.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            // The old value is looked up through the aspect using the setter's signature. It is
            // taken before the write below, so it still reflects the previous field value.
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // Drops the first three characters of the signature name, so setOtherStrInLimit gives
            // OtherStrInLimit. A name of three characters or fewer would throw here or on the next
            // line.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            // Lower-cases only the first character and appends the rest, so OtherStrInLimit
            // becomes otherStrInLimit, which matches the field name.
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The entity is both the receiver and the event source, and param carries the new
            // value. The event fires before the field is written, so a listener that reads the
            // entity during the event still sees the old value.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            // The write goes to observed cast to FormEntity, not to target. The setters pass this
            // for both, so they are the same object. The return that follows keeps the write below
            // from running a second time.
            setOtherStrInLimit_aroundBody0((FormEntity) observed, (BigDecimal) param);
            return;
        }
        // No listeners: the value is written with no event and no old-value lookup.
        setOtherStrInLimit_aroundBody0((FormEntity) observed, (BigDecimal) param);
    }


    /**
     * Same bare write for descOfInStru; it does no notification of its own.
     */
    private static final void setDescOfInStru_aroundBody2(FormEntity target, String descOfInStru) {
        target.descOfInStru = descOfInStru;
    }


    /**
     * Follows the otherStrInLimit advice step for step; only the cast to String and the field
     * written differ.
     */
    private static final void setDescOfInStru_aroundBody3$advice(FormEntity target, String descOfInStru,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // For setDescOfInStru this leaves DescOfInStru, and the next line lower-cases the D to
            // give descOfInStru.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // Fires with the old value fetched just above and the new String in param, before
            // descOfInStru changes.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            setDescOfInStru_aroundBody2((FormEntity) observed, (String) param);
            return;
        }
        // Reached only when no support exists or it has no listeners.
        setDescOfInStru_aroundBody2((FormEntity) observed, (String) param);
    }


    /**
     * Bare write for otherStrLimit, a different field from otherStrInLimit with its own column.
     */
    private static final void setOtherStrLimit_aroundBody4(FormEntity target, BigDecimal otherStrLimit) {
        target.otherStrLimit = otherStrLimit;
    }


    /**
     * Advice for otherStrLimit. It mirrors the otherStrInLimit advice but writes through
     * setOtherStrLimit_aroundBody4.
     */
    private static final void setOtherStrLimit_aroundBody5$advice(FormEntity target, BigDecimal otherStrLimit,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The support lookup runs twice, once for the null test and once for the listener array. A
        // null support short-circuits the && before the second call, so getPropertyChangeListeners
        // is never called on null.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setOtherStrLimit gives OtherStrLimit here, and otherStrLimit after the next line.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            // Writes after the event; the cast to BigDecimal requires param to be a BigDecimal or
            // null.
            setOtherStrLimit_aroundBody4((FormEntity) observed, (BigDecimal) param);
            return;
        }
        setOtherStrLimit_aroundBody4((FormEntity) observed, (BigDecimal) param);
    }


    /**
     * Bare write for descOfStru.
     */
    private static final void setDescOfStru_aroundBody6(FormEntity target, String descOfStru) {
        target.descOfStru = descOfStru;
    }


    /**
     * Advice for descOfStru, with the same guard, name derivation and event-before-write order as
     * the advice bodies above.
     */
    private static final void setDescOfStru_aroundBody7$advice(FormEntity target, String descOfStru,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Without support or listeners, control goes straight to the final write with no event.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setDescOfStru becomes DescOfStru here, then descOfStru.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The event carries the old value looked up above and the new String param.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            // The return after this write prevents the unconditional write below from running as
            // well.
            setDescOfStru_aroundBody6((FormEntity) observed, (String) param);
            return;
        }
        setDescOfStru_aroundBody6((FormEntity) observed, (String) param);
    }


    /**
     * Bare write for instanceMetadata. setInstanceMetadata itself assigns the field directly.
     */
    private static final void setInstanceMetadata_aroundBody8(FormEntity target,
            ComponentInstanceMetadata instanceMetadata) {
        target.instanceMetadata = instanceMetadata;
    }


	// Notifies property change listeners, if any, before applying the new value.
	private static final void setAllOthBusLiabLimit_aroundBody89$advice(FormEntity entity,
			BigDecimal allOthBusLiabLimit, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Guard for the allOthBusLiabLimit advice. Its bare write,
		// setAllOthBusLiabLimit_aroundBody88, sits at the end of the class.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// setAllOthBusLiabLimit becomes AllOthBusLiabLimit, and the next line turns it into
			// allOthBusLiabLimit.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			// The field changes only after listeners have received the event above.
			setAllOthBusLiabLimit_aroundBody88((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		// No listeners, so the BigDecimal is stored without an event.
		setAllOthBusLiabLimit_aroundBody88((FormEntity) observed, (BigDecimal) param);
	}


	/**
	 * Bare write for medPayLimit.
	 */
	private static final void setMedPayLimit_aroundBody90(FormEntity entity, BigDecimal medPayLimit) {
		entity.medPayLimit = medPayLimit;
	}


	// Notifies property change listeners, if any, before applying the new value.
	private static final void setMedPayLimit_aroundBody91$advice(FormEntity entity, BigDecimal medPayLimit,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The listener check for medPayLimit. Both calls fetch the same support object from the
		// observed entity.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// setMedPayLimit yields MedPayLimit here and medPayLimit on the next line.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			// The write follows the event, so a listener that reads medPayLimit during the event
			// sees the previous limit.
			setMedPayLimit_aroundBody90((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setMedPayLimit_aroundBody90((FormEntity) observed, (BigDecimal) param);
	}


	/**
	 * Bare write for numOfVeh, an Integer that may be null.
	 */
	private static final void setNumOfVeh_aroundBody92(FormEntity entity, Integer numOfVeh) {
		entity.numOfVeh = numOfVeh;
	}


	// Notifies property change listeners, if any, before applying the new value.
	private static final void setNumOfVeh_aroundBody93$advice(FormEntity entity, Integer numOfVeh,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Same guard, now for an Integer property.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// setNumOfVeh becomes NumOfVeh, then numOfVeh.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			// The cast to Integer means a param of any other non-null type would throw
			// ClassCastException here, after the event has already fired.
			setNumOfVeh_aroundBody92((FormEntity) observed, (Integer) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setNumOfVeh_aroundBody92((FormEntity) observed, (Integer) param);
	}


	/**
	 * Bare write for buildAddAndAltLimit.
	 */
	private static final void setBuildAddAndAltLimit_aroundBody94(FormEntity entity, BigDecimal buildAddAndAltLimit) {
		entity.buildAddAndAltLimit = buildAddAndAltLimit;
	}


	// Notifies property change listeners, if any, before applying the new value.
	private static final void setBuildAddAndAltLimit_aroundBody95$advice(FormEntity entity,
			BigDecimal buildAddAndAltLimit, PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Listener check for buildAddAndAltLimit.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// setBuildAddAndAltLimit becomes BuildAddAndAltLimit, then buildAddAndAltLimit.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			// Stores the new limit once listeners have seen the change.
			setBuildAddAndAltLimit_aroundBody94((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setBuildAddAndAltLimit_aroundBody94((FormEntity) observed, (BigDecimal) param);
	}

	
	/**
	 * Bare write for incInLimitOfLiab.
	 */
	private static final void setIncInLimitOfLiab_aroundBody96(FormEntity entity, BigDecimal incInLimitOfLiab) {
		entity.incInLimitOfLiab = incInLimitOfLiab;
	}


	// Notifies property change listeners, if any, before applying the new value.
	private static final void setIncInLimitOfLiab_aroundBody97$advice(FormEntity entity, BigDecimal incInLimitOfLiab,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Listener check for incInLimitOfLiab.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// setIncInLimitOfLiab gives IncInLimitOfLiab, and the next line gives
			// incInLimitOfLiab.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			// Writes after the event; totalLimitOfLiab is not recomputed from this value anywhere
			// in this class.
			setIncInLimitOfLiab_aroundBody96((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setIncInLimitOfLiab_aroundBody96((FormEntity) observed, (BigDecimal) param);
	}


	/**
	 * Bare write for totalLimitOfLiab, which is set on its own and not derived from
	 * incInLimitOfLiab here.
	 */
	private static final void setTotalLimitOfLiab_aroundBody98(FormEntity entity, BigDecimal totalLimitOfLiab) {
		entity.totalLimitOfLiab = totalLimitOfLiab;
	}


	// Notifies property change listeners, if any, before applying the new value.
	private static final void setTotalLimitOfLiab_aroundBody99$advice(FormEntity entity, BigDecimal totalLimitOfLiab,
			PropertySupportAspect aspectInstance, Observable observed, Object param,
			AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Listener check for totalLimitOfLiab.
		if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				!= null
				&& PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
				.getPropertyChangeListeners().length != 0) {
			Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
					thisJoinPointStaticPart.getSignature());
			// setTotalLimitOfLiab gives totalLimitOfLiab after both steps.
			String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
			String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
					.append(methodName.substring(1)).toString();
			PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
					observed, propertyName, oldValue, param);
			AroundClosure closure = aroundClosure;
			setTotalLimitOfLiab_aroundBody98((FormEntity) observed, (BigDecimal) param);
			return;
		}
		AroundClosure closure = aroundClosure;
		setTotalLimitOfLiab_aroundBody98((FormEntity) observed, (BigDecimal) param);
	}


    /**
     * Bare write for numOfPerson. It is a separate field from numberOfPersons, which has a plain
     * setter.
     */
    private static final void setNumOfPerson_aroundBody100(FormEntity entity, Integer numOfPerson) {
        entity.numOfPerson = numOfPerson;
    }


    // Notifies property change listeners, if any, before applying the new value.
    private static final void setNumOfPerson_aroundBody101$advice(FormEntity entity, Integer numOfPerson,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Listener check for numOfPerson.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setNumOfPerson yields NumOfPerson, then numOfPerson.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setNumOfPerson_aroundBody100((FormEntity) observed, (Integer) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setNumOfPerson_aroundBody100((FormEntity) observed, (Integer) param);
    }


    /**
     * Bare write for location, a String column with default length.
     */
    private static final void setLocation_aroundBody102(FormEntity entity, String location) {
        entity.location = location;
    }


    // Notifies property change listeners, if any, before applying the new value.
    private static final void setLocation_aroundBody103$advice(FormEntity entity, String location,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Listener check for location.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setLocation leaves Location here, and the next line makes it location.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setLocation_aroundBody102((FormEntity) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setLocation_aroundBody102((FormEntity) observed, (String) param);
    }


    /**
     * Bare write for limitAmt. The value stays unrounded until getLimitAmt reads it.
     */
    private static final void setLimitAmt_aroundBody104(FormEntity entity, BigDecimal limitAmt) {
        entity.limitAmt = limitAmt;
    }


    // Notifies property change listeners, if any, before applying the new value.
    private static final void setLimitAmt_aroundBody105$advice(FormEntity entity, BigDecimal limitAmt,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Listener check for limitAmt.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setLimitAmt gives LimitAmt, then limitAmt.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            // The event's new value is the raw param, not the scale-2 rounded form that
            // getLimitAmt would later produce.
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            setLimitAmt_aroundBody104((FormEntity) observed, (BigDecimal) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setLimitAmt_aroundBody104((FormEntity) observed, (BigDecimal) param);
    }


    /**
     * Bare write for farmBusExcept.
     */
    private static final void setFarmBusExcept_aroundBody106(FormEntity entity, String farmBusExcept) {
        entity.farmBusExcept = farmBusExcept;
    }


    // Notifies property change listeners, if any, before applying the new value.
    private static final void setFarmBusExcept_aroundBody107$advice(FormEntity entity, String farmBusExcept,
            PropertySupportAspect aspectInstance, Observable observed, Object param,
            AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Listener check for farmBusExcept.
        if (PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                != null
                && PropertySupportAspect.ajc$interFieldGetDispatch$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$support(observed)
                .getPropertyChangeListeners().length != 0) {
            Object oldValue = PropertySupportAspect.ajc$inlineAccessMethod$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_PropertySupportAspect$getOldValue(observed,
                    thisJoinPointStaticPart.getSignature());
            // setFarmBusExcept yields FarmBusExcept here and farmBusExcept on the next line.
            String methodName = thisJoinPointStaticPart.getSignature().getName().substring(3);
            String propertyName = new StringBuilder(String.valueOf(methodName.substring(0, 1).toLowerCase()))
                    .append(methodName.substring(1)).toString();
            PropertySupportAspect.ajc$interMethodDispatch1$com_belvodex_ipb_aspects_PropertySupportAspect$com_belvodex_ipb_aspects_Observable$firePropertyChange(observed,
                    observed, propertyName, oldValue, param);
            AroundClosure closure = aroundClosure;
            // Writes the String only after listeners have been notified.
            setFarmBusExcept_aroundBody106((FormEntity) observed, (String) param);
            return;
        }
        AroundClosure closure = aroundClosure;
        setFarmBusExcept_aroundBody106((FormEntity) observed, (String) param);
    }


    /**
     * Bare write for totalAcreageFlatCharge. setTotalAcreageFlatCharge itself assigns the field
     * directly.
     */
    private static final void setTotalAcreageFlatCharge_aroundBody108(FormEntity entity,
            BigDecimal totalAcreageFlatCharge) {
        entity.totalAcreageFlatCharge = totalAcreageFlatCharge;
    }

	// The advice bodies of the woven accessors above whose own bodies were not kept: the same steps as the kept ones.

	private static final void setAdbEndorsement_aroundBody157$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The lambda writes target's field from value, while PropertySupportAdvice.set receives
		// observed and param. setAdbEndorsement passes this and the same Boolean to each pair, so
		// both sides refer to one entity and one value.
		PropertySupportAdvice.set(observed, param, part, () -> target.adbEndorsement = value);
	}

	private static final void setExcludedDriver_aroundBody159$advice(FormEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The lambda captures the setter's argument and changes excludedDriver only when
		// PropertySupportAdvice.set invokes it.
		PropertySupportAdvice.set(observed, param, part, () -> target.excludedDriver = value);
	}

	private static final void setAceppType_aroundBody161$advice(FormEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The aspect argument is received but not forwarded. set gets only the observed entity,
		// the new value, the join-point part and the write.
		PropertySupportAdvice.set(observed, param, part, () -> target.aceppType = value);
	}

	private static final void setAceppCov_aroundBody163$advice(FormEntity target, BigDecimal value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Stores the BigDecimal as given; no scale is applied on this path.
		PropertySupportAdvice.set(observed, param, part, () -> target.aceppCov = value);
	}

	private static final void setAceppEquipDesc_aroundBody165$advice(FormEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes the description string with its 1024-character column in mind, but no length
		// check is applied here.
		PropertySupportAdvice.set(observed, param, part, () -> target.aceppEquipDesc = value);
	}

	private static final void setDeductible_aroundBody167$advice(FormEntity target, BigDecimal value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The raw deductible is written here. Rounding to MONEY_SCALE happens only later, in
		// getDeductible.
		PropertySupportAdvice.set(observed, param, part, () -> target.deductible = value);
	}

	private static final void setDiminishingDeductible_aroundBody169$advice(FormEntity target, BigDecimal value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes diminishingDeductible only; the Boolean diminishingDed and the Integer
		// dimiDeductAmount are left unchanged.
		PropertySupportAdvice.set(observed, param, part, () -> target.diminishingDeductible = value);
	}

	private static final void setLeaseGap_aroundBody171$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// The Boolean leaseGap may be null, and it is stored that way through the lambda.
		PropertySupportAdvice.set(observed, param, part, () -> target.leaseGap = value);
	}

	private static final void setLoanCov_aroundBody173$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Same call shape for loanCov; the part passed is ajc$tjp_86 from the setter.
		PropertySupportAdvice.set(observed, param, part, () -> target.loanCov = value);
	}

	private static final void setRepCost_aroundBody175$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// repCost is written by the lambda with the Boolean captured from the setter.
		PropertySupportAdvice.set(observed, param, part, () -> target.repCost = value);
	}

	private static final void setExtraLockoutAirBagRep_aroundBody177$advice(FormEntity target, BigDecimal value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes extraLockoutAirBagRep, which is independent of the Integer airbagRepCoverage.
		PropertySupportAdvice.set(observed, param, part, () -> target.extraLockoutAirBagRep = value);
	}

	private static final void setArmour_aroundBody179$advice(FormEntity target, BigDecimal value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// armour is stored as the BigDecimal given, with no rounding.
		PropertySupportAdvice.set(observed, param, part, () -> target.armour = value);
	}

	private static final void setExtendedTowingLabor_aroundBody181$advice(FormEntity target, BigDecimal value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes the BigDecimal extendedTowingLabor and leaves the Integer extTowingLabor
		// unchanged.
		PropertySupportAdvice.set(observed, param, part, () -> target.extendedTowingLabor = value);
	}

	private static final void setPermissiveUserBuyback_aroundBody183$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// permissiveUserBuyback is set through the lambda passed to PropertySupportAdvice.set.
		PropertySupportAdvice.set(observed, param, part, () -> target.permissiveUserBuyback = value);
	}

	private static final void setDiminishingDed_aroundBody185$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes the Boolean diminishingDed only.
		PropertySupportAdvice.set(observed, param, part, () -> target.diminishingDed = value);
	}

	private static final void setExtendedNonOwnedCov_aroundBody187$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// extendedNonOwnedCov and extendNonOwnedCovLivery below are separate flags with separate
		// advice methods.
		PropertySupportAdvice.set(observed, param, part, () -> target.extendedNonOwnedCov = value);
	}

	private static final void setExtendNonOwnedCovLivery_aroundBody189$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes extendNonOwnedCovLivery only.
		PropertySupportAdvice.set(observed, param, part, () -> target.extendNonOwnedCovLivery = value);
	}

	private static final void setGlass_aroundBody191$advice(FormEntity target, BigDecimal value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes the BigDecimal glass, separate from the Integer glassAmount.
		PropertySupportAdvice.set(observed, param, part, () -> target.glass = value);
	}

	private static final void setCollDamageWaiver_aroundBody193$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// collDamageWaiver is written through the lambda; a null Boolean is kept as null.
		PropertySupportAdvice.set(observed, param, part, () -> target.collDamageWaiver = value);
	}

	private static final void setLimitedMexicoCov_aroundBody195$advice(FormEntity target, Boolean value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// limitedMexicoCov follows the same path with ajc$tjp_97.
		PropertySupportAdvice.set(observed, param, part, () -> target.limitedMexicoCov = value);
	}

	private static final void setMiscTypeMotorhomes_aroundBody197$advice(FormEntity target, String value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes miscTypeMotorhomes, a 1024-character column.
		PropertySupportAdvice.set(observed, param, part, () -> target.miscTypeMotorhomes = value);
	}

	private static final void setTripInterExpense_aroundBody199$advice(FormEntity target, Integer value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// tripInterExpense is an Integer and may be stored as null.
		PropertySupportAdvice.set(observed, param, part, () -> target.tripInterExpense = value);
	}

	private static final void setDimiDeductAmount_aroundBody201$advice(FormEntity target, Integer value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes dimiDeductAmount, the Integer counterpart that sits beside the BigDecimal
		// diminishingDeductible.
		PropertySupportAdvice.set(observed, param, part, () -> target.dimiDeductAmount = value);
	}

	private static final void setGlassAmount_aroundBody203$advice(FormEntity target, Integer value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes glassAmount only.
		PropertySupportAdvice.set(observed, param, part, () -> target.glassAmount = value);
	}

	private static final void setAirbagRepCoverage_aroundBody205$advice(FormEntity target, Integer value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes airbagRepCoverage only.
		PropertySupportAdvice.set(observed, param, part, () -> target.airbagRepCoverage = value);
	}

	private static final void setExtTowingLabor_aroundBody207$advice(FormEntity target, Integer value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes the Integer extTowingLabor only; it is the last of the field setters on this
		// path.
		PropertySupportAdvice.set(observed, param, part, () -> target.extTowingLabor = value);
	}

	private static final Map getAdditionalFields_aroundBody209$advice(FormEntity target, JoinPoint point, PropertySupportAspect aspect,
			Observable observed, AroundClosure closure, JoinPoint.StaticPart part) {
		// The field read is wrapped in a supplier that is handed to logged together with the full
		// join point. map then receives the observed entity, that result and the static part. The
		// raw Map that comes back is what getAdditionalFields returns as Map<String,
		// ExtendedField>.
		return PropertySupportAdvice.map(observed, PropertySupportAdvice.logged(point, () -> target.additionalFields), part);
	}

	private static final void setAdditionalFields_aroundBody211$advice(FormEntity target, Map value,
			PropertySupportAspect aspect, Observable observed, Object param, AroundClosure closure, JoinPoint.StaticPart part) {
		// Writes the new map reference itself into the field. No copy is made here, so the
		// caller's map becomes the entity's collection.
		PropertySupportAdvice.set(observed, param, part, () -> target.additionalFields = value);
	}

	/**
	 * Bare write for allOthBusLiabLimit; the advice aroundBody89 calls it on both of its branches.
	 */
	private static final void setAllOthBusLiabLimit_aroundBody88(FormEntity ajc$this, BigDecimal allOthBusLiabLimit) {
		ajc$this.allOthBusLiabLimit = allOthBusLiabLimit;
	}

	static {
		// Runs once at class initialization, before any instance exists or any static method runs.
		// This guarantees every ajc$tjp part is set before a setter passes it on. A null part
		// would make the full advice bodies fail at getSignature.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		// The factory records the source file name and the class, and every static part below is
		// made from it.
		Factory factory = new Factory("FormEntity.java", FormEntity.class);
		// Each part pairs the kind method-execution with a method signature: modifiers, name,
		// declaring type, parameter types, parameter names, exception types and return type. Here,
		// the name setDimiDeductAmount is what a full advice body would turn into the property
		// dimiDeductAmount.
		ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDimiDeductAmount", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Integer", "dimiDeductAmount", "", "void"), 1449);
		ajc$tjp_101 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGlassAmount", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Integer", "glassAmount", "", "void"), 1460);
		ajc$tjp_102 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAirbagRepCoverage", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Integer", "airbagRepCoverage", "", "void"), 1471);
		ajc$tjp_103 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExtTowingLabor", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Integer", "extTowingLabor", "", "void"), 1482);
		// getAdditionalFields takes no parameters, so the type and name lists are empty and the
		// return type is java.util.Map. This is the only part that is made into a full JoinPoint,
		// in getAdditionalFields.
		ajc$tjp_104 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAdditionalFields", "com.belvodex.ipb.policy.domain.FormEntity", "", "", "", "java.util.Map"), 1488);
		// Part for setAdditionalFields; its parameter type is the raw java.util.Map.
		ajc$tjp_105 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdditionalFields", "com.belvodex.ipb.policy.domain.FormEntity", "java.util.Map", "additionalFields", "", "void"), 1498);
		// Assigned after parts 100 to 105 rather than in numeric order, but each field still gets
		// exactly one part; ajc$tjp_78 goes with setAdbEndorsement.
		ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAdbEndorsement", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "adbEndorsement", "", "void"), 1189);
		ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExcludedDriver", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.String", "excludedDriver", "", "void"), 1204);
		ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAceppType", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.String", "aceppType", "", "void"), 1219);
		ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAceppCov", "com.belvodex.ipb.policy.domain.FormEntity", "java.math.BigDecimal", "aceppCov", "", "void"), 1230);
		ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAceppEquipDesc", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.String", "aceppEquipDesc", "", "void"), 1241);
		// ajc$tjp_83 names setDeductible with a BigDecimal parameter, so a full advice body would
		// derive the property name deductible from it.
		ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeductible", "com.belvodex.ipb.policy.domain.FormEntity", "java.math.BigDecimal", "deductible", "", "void"), 1263);
		ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDiminishingDeductible", "com.belvodex.ipb.policy.domain.FormEntity", "java.math.BigDecimal", "diminishingDeductible", "", "void"), 1274);
		ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLeaseGap", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "leaseGap", "", "void"), 1285);
		ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLoanCov", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "loanCov", "", "void"), 1296);
		ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRepCost", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "repCost", "", "void"), 1307);
		ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExtraLockoutAirBagRep", "com.belvodex.ipb.policy.domain.FormEntity", "java.math.BigDecimal", "extraLockoutAirBagRep", "", "void"), 1318);
		ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setArmour", "com.belvodex.ipb.policy.domain.FormEntity", "java.math.BigDecimal", "armour", "", "void"), 1329);
		ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExtendedTowingLabor", "com.belvodex.ipb.policy.domain.FormEntity", "java.math.BigDecimal", "extendedTowingLabor", "", "void"), 1340);
		ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPermissiveUserBuyback", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "permissiveUserBuyback", "", "void"), 1351);
		ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDiminishingDed", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "diminishingDed", "", "void"), 1362);
		ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExtendedNonOwnedCov", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "extendedNonOwnedCov", "", "void"), 1373);
		ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExtendNonOwnedCovLivery", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "extendNonOwnedCovLivery", "", "void"), 1384);
		// Part for setGlass, distinct from ajc$tjp_101, which is built for setGlassAmount.
		ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGlass", "com.belvodex.ipb.policy.domain.FormEntity", "java.math.BigDecimal", "glass", "", "void"), 1395);
		ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCollDamageWaiver", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "collDamageWaiver", "", "void"), 1405);
		ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLimitedMexicoCov", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Boolean", "limitedMexicoCov", "", "void"), 1416);
		ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMiscTypeMotorhomes", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.String", "miscTypeMotorhomes", "", "void"), 1427);
		// Last of the twenty-eight assignments. Once it runs, every advised accessor has its part.
		ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTripInterExpense", "com.belvodex.ipb.policy.domain.FormEntity", "java.lang.Integer", "tripInterExpense", "", "void"), 1438);
	}
}
