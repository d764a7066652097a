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

/**
 * Persistent form entity extending Form; besides its fixed columns it carries per-instance
 * component metadata and a map of extra fields keyed by their code.
 */
@Entity
@CanExtend
@CanInvoke
public class FormEntity extends Form implements ComponentInfo, FieldsExtender {
    /**
     * Changing this breaks deserialization of instances serialized with the current value.
     */
    private static final long serialVersionUID = 1L;

    public static final String FK_NAME_EX = "Form_ID"; //Must be the same as @OneToMany>@JoinColumn>name



    @Embedded
    private ComponentInstanceMetadata instanceMetadata;

    /**
     * Free-text fields get 1024 characters; unannotated String fields fall back to the JPA default
     * length of 255.
     */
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

    private String name;

    private String streetAddress;

    private String unitNum;

    private String city;

    private String stateProvCd;

    private String locationNum;

    /**
     * Wrapper types let each value stay null when it was never filled in. Callers must check for
     * null before unboxing.
     */
    private Integer familyNum;

    private Boolean precInflationGuard;

    @Column(precision = 19, scale = 2)
    private BigDecimal inflationGuardPercentage;

    private Integer yearBuilt;

    private Boolean dwellHasCenHeatInd;

    private Boolean leadSafeCertificateInd;

    private Boolean conductPrimaryResidenceInd;

    private Boolean conductPersonResidenceInd;

    private String description;

    private String otherDescription;

    private BigDecimal limitedAmount;

    @Column(precision = 19, scale = 2)
    private BigDecimal precOrdinOrLawPerc;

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

    @Column(precision = 19, scale = 2)
    private BigDecimal limitAmt;

    private String farmBusExcept;

    private BigDecimal totalAcreageFlatCharge;

    private Boolean farmBusInd;

    private String farmBusTypes;

    private Integer totalAcreage;

    private String endorsementName;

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

    private Boolean adbEndorsement;
    
    private String excludedDriver;
    
    @Column(length = 1024)
    private String aceppType;

    private BigDecimal aceppCov;

    @Column(length = 1024)
    private String aceppEquipDesc;
    
    @Column(precision = 19, scale = 2)
    private BigDecimal deductible;

    private BigDecimal diminishingDeductible;
    
    private Boolean leaseGap;

    private Boolean loanCov;

    private Boolean repCost;

    private BigDecimal extraLockoutAirBagRep;

    private BigDecimal armour;

    private BigDecimal extendedTowingLabor;

    private Boolean permissiveUserBuyback;

    private Boolean diminishingDed;

    private Boolean extendedNonOwnedCov;

    private Boolean extendNonOwnedCovLivery;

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
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date rateEffectiveDate;

    private Boolean rateEffectiveDateOverriddenInd;

    /**
     * Cascade ALL means saving or deleting this form does the same to its extended fields. EAGER
     * loads them with the form. Map keys come from each field's extendedFieldCd, so two fields
     * with the same code cannot both be held.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = FK_NAME_EX)
    @MapKey(name = "extendedFieldCd")
    private Map<String, ExtendedField> additionalFields;

    public BigDecimal getOtherStrInLimit() {
		return otherStrInLimit;
	}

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

	/**
	 * Lazily creates empty metadata, so this never returns null, even after
	 * setInstanceMetadata(null).
	 */
	@Override
    public ComponentInstanceMetadata getInstanceMetadata() {
        if (instanceMetadata == null) {
            instanceMetadata = new ComponentInstanceMetadata();
        }
        return instanceMetadata;
    }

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


    /**
     * Rounds HALF_UP to Money.MONEY_SCALE and writes the result back into the field, so a read
     * changes the stored value's scale. If the scale is 2, 12.345 becomes 12.35. Null stays null.
     */
    public BigDecimal getInflationGuardPercentage() {
        if (inflationGuardPercentage != null) {
            inflationGuardPercentage = inflationGuardPercentage.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return inflationGuardPercentage;
    }


    /**
     * Stores the value exactly as given; rounding happens only when the getter is read.
     */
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
     * Fully qualified because the Money datatype imported above has the same simple name as this
     * annotation.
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

}
